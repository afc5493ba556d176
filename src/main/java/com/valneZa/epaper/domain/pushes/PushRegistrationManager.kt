package com.valneZa.epaper.domain.pushes

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.valneZa.epaper.data.network.Result
import com.valneZa.epaper.data.network.interactors.PushTokenRegisterInteractor
import com.valneZa.epaper.misc.preferences.PushPreferences
import com.valneZa.h24.epaper.BuildConfig
import javax.inject.Inject

/**
 * Registers the device token with the push service, telling it whether the system lets the app
 * show notifications.
 */
class PushRegistrationManager @Inject constructor(
    private val appContext: Context,
    private val pushTokenRegisterInteractor: PushTokenRegisterInteractor,
    private val pushPreference: PushPreferences
) {

    /**
     * A token is registered again when it changed or the app was updated since its registration.
     */
    fun isRegistrationNeeded(token: String): Boolean =
        token != pushPreference.getLastRegisteredPushToken() ||
            pushPreference.getLastRegisteredOnPushAppVersion() != BuildConfig.VERSION_CODE

    /**
     * True when the push service took the token; the token and the app version are then kept.
     */
    suspend fun registerToken(token: String): Boolean {
        val isOSPushEnabled = NotificationManagerCompat.from(appContext).areNotificationsEnabled()
        val result = pushTokenRegisterInteractor.execute(token, isOSPushEnabled)
        if (result is Result.Success) {
            pushPreference.saveLastRegisteredPushToken(token)
            pushPreference.setLastRegisteredOnPushAppVersion(BuildConfig.VERSION_CODE)
        }
        return result is Result.Success
    }
}
