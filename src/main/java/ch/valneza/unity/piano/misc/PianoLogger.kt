/*
 * Writes debug log lines under the tag Piano, through Timber.
 */
package ch.valneza.unity.piano.misc

import timber.log.Timber

object PianoLogger {
    private const val TAG = "Piano"

    fun d(message: String) {
        Timber.tag(TAG).d(message)
    }
}
