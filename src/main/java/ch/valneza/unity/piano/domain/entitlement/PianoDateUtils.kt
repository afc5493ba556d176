package ch.valneza.unity.piano.domain.entitlement

import android.app.Application

/**
 * The clock of the module's token expiry checks. init binds it to the application the module
 * runs in.
 */
object PianoDateUtils {
    private var application: Application? = null

    fun init(application: Application) {
        this.application = application
    }

    fun currentTimeMillis(): Long = System.currentTimeMillis()
}
