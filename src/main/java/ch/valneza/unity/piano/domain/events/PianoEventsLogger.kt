/*
 * Records the latest login, logout, token refresh, overlay and purchase-tracking events as
 * timestamped strings in PianoEventsPreferences, and reads them back for diagnostics. Each on...
 * method overwrites one stored value rather than appending, so only the last event of each kind is
 * kept. The log getter joins the non-empty login, refresh, logout and overlay entries in that
 * fixed order, while purchase tracking is read on its own through lastPianoPurchaseTrackLog.
 */
package ch.valneza.unity.piano.domain.events

import android.os.Build
import ch.valneza.unity.piano.data.local.PianoEventsPreferences
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class PianoEventsLogger(
    var preferences: PianoEventsPreferences
) {

    /**
     * If formatting throws, this falls back to the raw epoch milliseconds as text, so callers
     * still get a timestamp.
     */
    private val currentTimestamp: String
        get() {
            return try {
                getDateFormatter().format(System.currentTimeMillis())
            } catch (e: Exception) {
                e.printStackTrace()
                System.currentTimeMillis().toString()
            }
        }

    val log: String
        get() {
            // Every included entry ends with '#'. For example, with only login "Login:T;" and
            // refresh set, the result is "Login:T;#Token Refresh: success | T#", and with nothing
            // stored it is "".
            var log = ""
            if (preferences.getLoginState().isNotEmpty()) {
                log = "${preferences.getLoginState()}#"
            }

            if (preferences.refreshToken.isNotEmpty()) {
                log += "${preferences.refreshToken}#"
            }

            if (preferences.getLogoutState().isNotEmpty()) {
                log += "${preferences.getLogoutState()}#"
            }

            if (preferences.getLastOverlayTracking().isNotEmpty()) {
                log += "${preferences.getLastOverlayTracking()}#"
            }

            return log
        }


    val lastPianoPurchaseTrackLog: String
        get() = preferences.getLastPurchaseTracking()

    fun onPianoLogin() {
        preferences.setLoginState("Login:$currentTimestamp;")
    }


    fun onPianoLogout() {
        preferences.setLogoutState("Logout:$currentTimestamp")
    }


    fun onPianoOverlayShown(templateId: String?) {
        preferences.setLastOverlayTracking("OverlayId:$templateId|$currentTimestamp")
    }


    /**
     * Only the first matching case is stored: success wins over a response code, and a response
     * code wins over an error. If isSuccess is false and both are null, the previous value is left
     * unchanged.
     */
    fun onPianoPurchaseTracked(
        isSuccess: Boolean,
        pianoResponseCode: Int? = null, error: Throwable? = null
    ) {
        if (isSuccess) {
            preferences.setLastPurchaseTracking("success")
        } else if (pianoResponseCode != null) {
            preferences.setLastPurchaseTracking(
                "error | pianoResponseCode=$pianoResponseCode")
        } else if (error != null) {
            preferences.setLastPurchaseTracking(
                "error | exception=${error.javaClass.simpleName} | errorMessage=${error.message}")
        }
    }

    /**
     * This is stored through the refreshToken property, which log reads as its second entry.
     */
    fun onPianoTokenRefresh(isSuccess: Boolean) {
        preferences.refreshToken = "Token Refresh: ${if (isSuccess) "success" else "error"} | $currentTimestamp"
    }

    /**
     * On API 24 and later, the XXX pattern appends the zone offset, such as +01:00, in the default
     * time zone. Earlier versions format in GMT with no offset in the text. A new formatter is
     * built on every call.
     */
    private fun getDateFormatter(): SimpleDateFormat {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ssXXX",
                Locale.getDefault()
            ) else
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).apply {
                timeZone = TimeZone.getTimeZone("GMT")
            }
    }
}
