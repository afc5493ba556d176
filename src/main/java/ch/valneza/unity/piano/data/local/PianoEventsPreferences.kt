/*
 * Keeps the latest string recorded for each of five Piano events (login, logout, refresh token,
 * purchase tracking and overlay tracking) in a separate private preferences file. Each write
 * replaces the previous value for its key, and reads return an empty string when nothing has been
 * stored.
 */
package ch.valneza.unity.piano.data.local

import android.content.Context

class PianoEventsPreferences(context: Context) : BasePreferences(context) {

    companion object {
        const val PIANO_EVENTS_PREFS = "PianoEventsPrefs"
        /**
         * The keys are private, so these entries can only be reached through the accessors below.
         */
        private const val LOGIN = "PIANO_LOGIN"
        private const val LOGOUT = "PIANO_LOGOUT"
        private const val REFRESH_TOKEN = "PIANO_REFRESH_TOKEN"
        private const val PURCHASE_TRACKING = "PIANO_PURCHASE_TRACKING_RESPONSE"
        private const val OVERLAY_TRACKING = "PIANO_OVERLAY_TRACKING_RESPONSE"
    }

    override fun getPrefsName(): String = PIANO_EVENTS_PREFS

    fun setLoginState(value: String) {
        setStringValue(LOGIN, value)
    }

    fun getLoginState(): String = getStringValue(LOGIN)

    fun setLogoutState(value: String) {
        setStringValue(LOGOUT, value)
    }

    fun getLogoutState(): String = getStringValue(LOGOUT)

    /**
     * Exposed as a property instead of a getter/setter pair, but it is backed by the same string
     * helpers and also reads "" when unset.
     */
    var refreshToken: String
        get() = getStringValue(REFRESH_TOKEN)
        set(value) {
            setStringValue(REFRESH_TOKEN, value)
        }

    fun setLastPurchaseTracking(value: String) {
        setStringValue(PURCHASE_TRACKING, value)
    }

    fun getLastPurchaseTracking(): String = getStringValue(PURCHASE_TRACKING)

    fun setLastOverlayTracking(value: String) {
        setStringValue(OVERLAY_TRACKING, value)
    }

    fun getLastOverlayTracking(): String = getStringValue(OVERLAY_TRACKING)
}
