/*
 * Holds push registration state in the PushTokenPreference SharedPreferences. That state covers
 * whether the first-start subscription step ran, the last registered token, the app version it was
 * registered with, and whether the user is subscribed to pushes. Members only store and read these
 * values; nothing here compares them or clears them.
 */
package com.valneZa.epaper.misc.preferences

import android.content.SharedPreferences
import com.valneZa.epaper.di.qualifiers.PushTokenPreference
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PushPreferences @Inject constructor(@PushTokenPreference preference: SharedPreferences) : BasePreference(preference) {

    /**
     * No default is passed, so before setSubscribedOnFirstAppStart runs, the result is
     * BasePreference's getBoolean fallback.
     */
    fun isSubscribedOnFirstAppStart() = getBoolean(KEY_PUSH_SUBSCRIBED_ON_FIRST_START)

    /**
     * Only ever writes true, so once set the flag stays set for as long as these preferences are
     * kept.
     */
    fun setSubscribedOnFirstAppStart() = saveBoolean(KEY_PUSH_SUBSCRIBED_ON_FIRST_START, true)

    fun getLastRegisteredPushToken() = getString(KEY_PUSH_TOKEN)

    fun saveLastRegisteredPushToken(token: String) = saveString(KEY_PUSH_TOKEN, token)

    fun setLastRegisteredOnPushAppVersion(versionNumber: Int) {
        saveInt(KEY_LAST_REGISTERED_APP_VERSION, versionNumber)
    }

    /**
     * Like the token getter, this passes no default, so an unset version yields BasePreference's
     * getInt fallback.
     */
    fun getLastRegisteredOnPushAppVersion() = getInt(KEY_LAST_REGISTERED_APP_VERSION)

    companion object {
        private const val KEY_PUSH_SUBSCRIBED_ON_FIRST_START = "KEY_PUSH_SUBSCRIBED_ON_FIRST_START"
        private const val KEY_PUSH_TOKEN = "KEY_PUSH_TOKEN"
        private const val KEY_LAST_REGISTERED_APP_VERSION = "KEY_LAST_REGISTERED_APP_VERSION"
        private const val KEY_IS_USER_SUBSCRIBED_ON_PUSHES = "KEY_IS_USER_SUBSCRIBED_ON_PUSHES"
    }

    /**
     * Both accessors go through KEY_IS_USER_SUBSCRIBED_ON_PUSHES; an unset key reads as
     * BasePreference's getBoolean default.
     */
    var isUserSubscribedOnPushes: Boolean
        get() = getBoolean(KEY_IS_USER_SUBSCRIBED_ON_PUSHES)
        set(isSubscribed) = saveBoolean(KEY_IS_USER_SUBSCRIBED_ON_PUSHES, isSubscribed)
}
