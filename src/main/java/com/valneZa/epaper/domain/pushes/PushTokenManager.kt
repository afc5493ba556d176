/*
 * Fetches a push token in a task handed to AsyncManager, and keeps a list of listeners that are
 * told when a token is refreshed. getActualToken passes the fetched token to an optional callback,
 * and pushTokenRefreshed sends a given token to every registered listener in the order they were
 * added. Adding, removing and notifying all take the instance lock.
 */
package com.valneZa.epaper.domain.pushes

import com.google.firebase.iid.FirebaseInstanceId
import com.valneZa.epaper.misc.exectors.AsyncManager
import com.valneZa.epaper.misc.helpers.L
import com.valneZa.epaper.misc.preferences.PushPreferences
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PushTokenManager @Inject constructor(private val asyncManager: AsyncManager , private val pushPreference: PushPreferences){
    companion object{
        private const val FUW_SENDER_ID = "YOUR_FCM_SENDER_ID"
    }

    /**
     * On an IOException the callback is never invoked and only a debug line is logged.
     */
    fun getActualToken(callback: ((String?)->Unit)? = null) {
        asyncManager.execute {
            try {
                val token = FirebaseInstanceId.getInstance().getToken(FUW_SENDER_ID, "FCM")
                callback?.invoke(token)
                L.e("Push token received")
            } catch (e: IOException) {
                L.d("Push token fetching failed")
            }
        }
    }

    private val pushTokenRefreshedListeners = ArrayList<((String?)->Unit)>()
    @Synchronized
    fun addPushTokenRefreshedListener(listener:((String?)->Unit)){
        // Registering the same function instance twice keeps a single entry, so it is notified
        // once.
        if(listener !in pushTokenRefreshedListeners){
            pushTokenRefreshedListeners.add(listener)
        }
    }

    /**
     * Listeners run while the lock is held, so adds or removes from other threads wait until every
     * listener has returned.
     */
    @Synchronized
    fun pushTokenRefreshed(pushToken:String?){
        pushTokenRefreshedListeners.forEach {
            it.invoke(pushToken)
        }

    }

    @Synchronized
    fun removePushTokenRefreshedListener(listener:((String?)->Unit)){
        pushTokenRefreshedListeners.remove(listener)
    }

}
