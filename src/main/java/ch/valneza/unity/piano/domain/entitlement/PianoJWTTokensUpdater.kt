package ch.valneza.unity.piano.domain.entitlement

import android.app.Application
import android.os.Handler

/**
 * Schedules the next entitlement load: shortly before the loaded token expires, or a while after
 * a failed load. Only the latest schedule stands.
 */
class PianoJWTTokensUpdater(application: Application) {

    companion object {
        const val REFRESH_BEFORE_EXPIRY_MILLIS = 60_000L
        const val RETRY_AFTER_ERROR_MILLIS = 60_000L
    }

    var listener: (() -> Unit)? = null

    private val handler = Handler(application.mainLooper)
    private val reload = Runnable { listener?.invoke() }

    fun onLoadingSuccess(expiresIn: Long?) {
        handler.removeCallbacks(reload)
        if (expiresIn == null) return
        handler.postDelayed(reload, (expiresIn * 1000 - REFRESH_BEFORE_EXPIRY_MILLIS).coerceAtLeast(0))
    }

    fun onLoadingError() {
        handler.removeCallbacks(reload)
        handler.postDelayed(reload, RETRY_AFTER_ERROR_MILLIS)
    }
}
