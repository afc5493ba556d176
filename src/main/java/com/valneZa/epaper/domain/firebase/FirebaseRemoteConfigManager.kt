/*
 * Keeps Firebase Remote Config values fetched and exposes them both as single-key lookups and as a
 * cached list of alert messages parsed from keys starting with customAlert. Each application
 * resume sets the loading flag and starts a fetch with a 15-minute cache expiration. A successful
 * fetch is activated, then the alert cache is cleared and rebuilt, the flag is cleared and
 * registered listeners are told of success; a failure clears the flag and reports failure.
 * Listener registration, removal and notification are synchronized on the manager, and
 * notification walks a copy of the list, so a listener can unregister itself inside its callback.
 */
package com.valneZa.epaper.domain.firebase

import ch.tcs.android.misc.controllers.ApplicationStateController
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.valneZa.epaper.domain.customAlert.model.FirebaseAlertMessage
import com.valneZa.epaper.domain.customAlert.model.FirebaseKeyMessageAlert
import com.valneZa.epaper.misc.controllers.ActivityStateListener
import com.valneZa.epaper.misc.converters.ObjectToStringConverter
import com.valneZa.epaper.misc.helpers.L
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FirebaseRemoteConfigManager @Inject constructor(private val remoteConfig: FirebaseRemoteConfig,
                                                      private val applicationStateController: ApplicationStateController,
                                                      private val converter: ObjectToStringConverter) {

    private val configLoadingListeners = mutableListOf<FirebaseConfigLoadingListener>()
    private val keyMessageAlerts = mutableListOf<FirebaseKeyMessageAlert>()
    /**
     * True from a resume until the fetch it starts has been activated or has failed; a direct
     * fetchConfig call does not set it.
     */
    private var loadInProcess = false

    init {
        applicationStateController.addActivityStateListener(object : ActivityStateListener {
            override fun onApplicationPause() {}

            // Every resume refetches. The in-process flag is cleared only once the fetched values
            // are active or the fetch failed.
            override fun onApplicationResume() {
                loadInProcess = true
                fetchConfig()
            }
        })
    }

    fun fetchConfig() {
        // In seconds: 15 * 60 = 900, so values fetched within the last 15 minutes are reused
        // instead of fetched again.
        val cacheExpiration: Long = 15 * 60
        fetchWithExpiration(cacheExpiration)
    }

    private fun fetchWithExpiration(cacheExpiration: Long) {
        remoteConfig.fetch(cacheExpiration)
                .addOnCompleteListener { task -> onFetchComplete(task) }
                .addOnFailureListener { e -> onFetchFailed(e) }
    }

    /**
     * Completion fires for failed tasks too; those are left to onFetchFailed. After a success the
     * alerts are rebuilt and the listeners told once the fetched values are active.
     */
    private fun onFetchComplete(task: Task<Void>) {
        if (task.isSuccessful) {
            remoteConfig.activate().addOnCompleteListener {
                // Cleared first because updateAlertMessages only appends; without this, each
                // successful fetch would add every alert a second time.
                keyMessageAlerts.clear()
                updateAlertMessages()
                loadInProcess = false
                notifyLoadingListeners(true)
            }
        }
    }

    private fun onFetchFailed(e: Exception) {
        loadInProcess = false
        notifyLoadingListeners(false)
    }

    fun getParameterByKey(key: String): String? {
        // Finds keys starting with the requested key, then requires an exact match, so an absent
        // key gives null instead of Remote Config's empty default; for key "ab" with only "abc"
        // present, the result is null.
        val configKeys = remoteConfig.getKeysByPrefix(key)


        val value = if (configKeys.isEmpty().not() && configKeys.contains(key)) {
            remoteConfig.getString(key)
        } else {
            null
        }

        L.d("Requested key $key value $value")
        return value
    }

    fun getFirebaseConfigMessages(): List<FirebaseKeyMessageAlert> {
        // Fills the cache lazily, so a call before any fetch completes parses the values active at
        // that moment; an empty result is parsed again on every call.
        return if (keyMessageAlerts.isEmpty()) {
            updateAlertMessages()
            keyMessageAlerts
        } else {
            keyMessageAlerts
        }
    }

    private fun updateAlertMessages() {
        val items = remoteConfig.getKeysByPrefix("customAlert")
        if (items.isNotEmpty()) {
            items.forEach {
                val messageWrapper = FirebaseKeyMessageAlert()
                val keyMessage = remoteConfig.getString(it)
                // Each value is a string that the converter turns into a FirebaseAlertMessage, and
                // it is stored together with its config key.
                val message = converter.fromString<FirebaseAlertMessage>(keyMessage, FirebaseAlertMessage::class.java)
                messageWrapper.firebaseConfigMessage = message
                messageWrapper.key = it
                keyMessageAlerts.add(messageWrapper)
            }
        }
        L.d("print items size " + keyMessageAlerts.size)
    }

    @Synchronized
    private fun notifyLoadingListeners(successfully: Boolean) {
        val listenersCopy = mutableListOf<FirebaseConfigLoadingListener>()
        listenersCopy.addAll(configLoadingListeners)
        for (listener in listenersCopy) {
            if (successfully) {
                listener.onLoadingFinished()
            } else {
                listener.onLoadingFailed()
            }
        }
    }

    @Synchronized
        fun addFirebaseConfigUpdateListener(listener: FirebaseConfigLoadingListener) {
            configLoadingListeners.add(listener)
        }

    fun isFirebaseRemoteConfigLoadInProcess() = loadInProcess

    interface FirebaseConfigLoadingListener {
        fun onLoadingFinished()
        /**
         * Has an empty default body, so listeners only need to handle success.
         */
        fun onLoadingFailed() {}
    }

    @Synchronized
    fun removeFirebaseConfigUpdateListener(listener: FirebaseConfigLoadingListener) {
        configLoadingListeners.remove(listener)
    }

}
