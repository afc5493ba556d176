/*
 * Keeps a session id and the current PaywallUser in the PaywallAppPreference SharedPreferences.
 * The user is turned into a string by the injected ObjectToStringConverter when saved and parsed
 * back when read. An empty string marks "no user": saveUser(null) writes "", and getPaywallUser
 * returns null for "" without calling the converter.
 */
package com.valneZa.epaper.misc.preferences

import android.content.SharedPreferences
import com.valneZa.epaper.data.models.local.PaywallUser
import com.valneZa.epaper.di.qualifiers.PaywallAppPreference
import com.valneZa.epaper.misc.converters.ObjectToStringConverter
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PaywallPreferences @Inject constructor(@PaywallAppPreference preference: SharedPreferences, val objectToStringConverter: ObjectToStringConverter) : BasePreference(preference) {

    fun saveSessionId(sessionId: String) = saveString(KEY_SESSION_ID, sessionId)

    /**
     * Yields "" when no session id has been saved.
     */
    fun getSessionId() = getString(KEY_SESSION_ID, "")

    fun saveUser(user: PaywallUser?) {
        val userStringValue: String = if (user == null) "" else objectToStringConverter.toString(user)
        saveString(KEY_PAYWALL_USER, userStringValue)
    }

    fun getPaywallUser(): PaywallUser? {
        val userString = getString(KEY_PAYWALL_USER, "")

        if (userString.isNotEmpty())
            return objectToStringConverter.fromString(userString, PaywallUser::class.java)

        return null
    }

    companion object {
        /**
         * Public, unlike the session key, so code outside this class can name the key the user is
         * stored under.
         */
        const val KEY_PAYWALL_USER = "paywallUser"

        private const val KEY_SESSION_ID = "sessionId"
    }
}
