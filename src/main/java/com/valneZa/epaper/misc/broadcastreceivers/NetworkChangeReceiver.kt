/*
 * A broadcast receiver that re-checks connectivity on each broadcast and tells its listeners only
 * when availability changes. The last known state starts as false. So a first broadcast while
 * online reports true, and a first broadcast while offline reports nothing. networkUtils is
 * field-injected and must be set before any broadcast arrives.
 */
package com.valneZa.epaper.misc.broadcastreceivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.valneZa.h24.epaper.misc.utils.NetworkUtils
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NetworkChangeReceiver @Inject constructor(): BroadcastReceiver() {

    @Inject
    lateinit var networkUtils: NetworkUtils

    private var networkStateListeners = mutableListOf<((Boolean)->Unit)>()
    private var isNetworkAvailableBefore = false


    fun addNetworkStateListener(listener:((Boolean)->Unit)){
        if(listener !in networkStateListeners){
            networkStateListeners.add(listener)
        }
    }

    /**
     * The intent's contents are ignored, and the current state comes only from networkUtils.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        val isNetworkAvailable = networkUtils.isNetworkAvailable()
        if(isNetworkAvailable != isNetworkAvailableBefore){
            isNetworkAvailableBefore = isNetworkAvailable
            networkStateListeners.forEach {
                it.invoke(isNetworkAvailable)
            }
        }

    }

    fun removeNetworkStateListener(listener:((Boolean)->Unit)){
        networkStateListeners.remove(listener)
    }

}
