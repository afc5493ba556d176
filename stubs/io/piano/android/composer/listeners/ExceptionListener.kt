// Stand-in for the Piano Composer SDK (io.piano.android.composer.listeners.ExceptionListener).
package io.piano.android.composer.listeners

import io.piano.android.composer.ComposerException

fun interface ExceptionListener {
    fun onException(exception: ComposerException)
}
