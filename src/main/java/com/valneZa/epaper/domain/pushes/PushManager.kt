package com.valneZa.epaper.domain.pushes

import android.content.Context
import ch.tcs.android.misc.controllers.ApplicationStateController
import com.valneZa.epaper.config.targets.TargetConstants
import com.valneZa.epaper.domain.firebase.FirebaseConfigValuesProvider
import com.valneZa.epaper.domain.firebase.FirebaseRemoteConfigManager
import com.valneZa.epaper.misc.controllers.ActivityStateListener
import com.valneZa.epaper.misc.extensions.launchSilent
import com.valneZa.epaper.misc.preferences.PushPreferences
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers

/**
 * Keeps the device registered with the push service while remote config gives push settings: at
 * each app resume once the config is loaded, and when the token changes. On the first start the
 * device is subscribed to breaking news; the push switch of the settings changes that.
 */
@Singleton
class PushManager @Inject constructor(
    context: Context,
    private val pushTokenManager: PushTokenManager,
    private val pushSubscriptionsManager: PushSubscriptionsManager,
    private val pushRegistrationManager: PushRegistrationManager,
    private val targetConstants: TargetConstants,
    private val pushPreference: PushPreferences,
    private val firebaseRemoteConfigManager: FirebaseRemoteConfigManager,
    firebaseConfigValuesProvider: FirebaseConfigValuesProvider,
    private val applicationStateController: ApplicationStateController
) {

    init {
        pushTokenManager.addPushTokenRefreshedListener { token -> token?.let { onTokenReceived(it) } }
        firebaseRemoteConfigManager.addFirebaseConfigUpdateListener(object : FirebaseRemoteConfigManager.FirebaseConfigLoadingListener {
            override fun onLoadingFinished() {
                updatePushRegistration()
            }
        })
        applicationStateController.addActivityStateListener(object : ActivityStateListener {
            // While the config loads, the registration waits for it (onLoadingFinished).
            override fun onApplicationResume() {
                if (!firebaseRemoteConfigManager.isFirebaseRemoteConfigLoadInProcess()) {
                    updatePushRegistration()
                }
            }
        })
    }

    fun isAppCanReceivePushes(): Boolean = targetConstants.isAppCanReceivePushes()

    fun isPushesEnabled(): Boolean = pushPreference.isUserSubscribedOnPushes

    /**
     * The push switch: subscribes to or unsubscribes from breaking news; the callback (UI context)
     * gets whether the push service took it.
     */
    fun setPushesEnabled(isEnabled: Boolean, callback: (Boolean) -> Unit) {
        pushTokenManager.getActualToken { token ->
            pushSubscriptionsManager.subscribe(token, isEnabled, callback)
        }
    }

    fun updatePushRegistration() {
        if (!isAppCanReceivePushes()) return
        pushTokenManager.getActualToken { token -> token?.let { onTokenReceived(it) } }
    }

    private fun onTokenReceived(token: String) {
        if (!isAppCanReceivePushes()) return
        launchSilent(Dispatchers.IO) {
            if (pushRegistrationManager.isRegistrationNeeded(token) && !pushRegistrationManager.registerToken(token)) {
                return@launchSilent
            }
            if (!pushPreference.isSubscribedOnFirstAppStart()) {
                pushSubscriptionsManager.subscribe(token, true) { isSubscribed ->
                    if (isSubscribed) pushPreference.setSubscribedOnFirstAppStart()
                }
            }
        }
    }
}
