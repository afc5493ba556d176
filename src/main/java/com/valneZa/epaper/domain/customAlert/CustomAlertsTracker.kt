package com.valneZa.epaper.domain.customAlert

import ch.tcs.android.misc.controllers.ApplicationStateController
import com.valneZa.epaper.domain.customAlert.preferences.FirebaseRemoteConfigPreferences
import com.valneZa.epaper.domain.customAlert.ui.FirebaseCustomAlertDialog
import com.valneZa.epaper.domain.firebase.FirebaseRemoteConfigManager
import com.valneZa.epaper.misc.controllers.ActivityStateListener
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Shows each custom alert of remote config ("customAlert*" keys) once: after each config load and
 * at each app resume, the first alert not shown yet is shown, unless an alert is on screen, and its
 * key is remembered.
 */
@Singleton
class CustomAlertsTracker @Inject constructor(
    private val configManager: FirebaseRemoteConfigManager,
    private val firebaseRemoteConfigPreferences: FirebaseRemoteConfigPreferences,
    private val applicationStateController: ApplicationStateController,
    private val customAlertDialog: FirebaseCustomAlertDialog
) {

    init {
        configManager.addFirebaseConfigUpdateListener(object : FirebaseRemoteConfigManager.FirebaseConfigLoadingListener {
            override fun onLoadingFinished() {
                showNextAlert()
            }
        })
        applicationStateController.addActivityStateListener(object : ActivityStateListener {
            override fun onApplicationResume() {
                if (!configManager.isFirebaseRemoteConfigLoadInProcess()) {
                    showNextAlert()
                }
            }
        })
    }

    fun showNextAlert() {
        if (customAlertDialog.isShowing()) return
        val alert = configManager.getFirebaseConfigMessages().firstOrNull {
            it.firebaseConfigMessage != null && !firebaseRemoteConfigPreferences.isAlertShown(it.key)
        } ?: return
        customAlertDialog.showAlertDialog(alert)
        if (customAlertDialog.isShowing()) {
            firebaseRemoteConfigPreferences.setAlertShown(alert.key)
        }
    }
}
