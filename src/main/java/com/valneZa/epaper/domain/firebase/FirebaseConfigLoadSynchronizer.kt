package com.valneZa.epaper.domain.firebase

import javax.inject.Inject

/**
 * Runs work once the remote config load in process has ended, failed or not, so that the work
 * reads the values just loaded; with no load in process the work runs at once.
 */
class FirebaseConfigLoadSynchronizer @Inject constructor(private val firebaseRemoteConfigManager: FirebaseRemoteConfigManager) {

    fun runAfterConfigLoad(work: () -> Unit) {
        if (!firebaseRemoteConfigManager.isFirebaseRemoteConfigLoadInProcess()) return work()
        firebaseRemoteConfigManager.addFirebaseConfigUpdateListener(object : FirebaseRemoteConfigManager.FirebaseConfigLoadingListener {
            override fun onLoadingFinished() {
                firebaseRemoteConfigManager.removeFirebaseConfigUpdateListener(this)
                work()
            }

            override fun onLoadingFailed() = onLoadingFinished()
        })
    }
}
