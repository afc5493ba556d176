package com.valneZa.epaper.domain.customAlert.preferences

import android.content.SharedPreferences

import com.valneZa.epaper.di.qualifiers.FirebaseCustomAlertPreference
import com.valneZa.epaper.misc.preferences.BasePreference

import javax.inject.Inject

/**
 * The custom alert store (file EPConstants.FIREBASE_CUSTOM_ALERT_PREFERENCE).
 */
class FirebaseRemoteConfigPreferences @Inject constructor(@FirebaseCustomAlertPreference preference: SharedPreferences) :
    BasePreference(preference) {

    /**
     * Whether the custom alert of this remote config key was shown already.
     */
    fun isAlertShown(key: String): Boolean = getBoolean(key)

    fun setAlertShown(key: String) = saveBoolean(key, true)
}
