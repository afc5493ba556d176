/*
 * Replaces the inherited close hook with a call to the supplied callback, without running the base
 * implementation.
 */
package ch.valneza.unity.piano.ui

import androidx.annotation.UiThread
import io.piano.android.composer.showtemplate.ComposerJs

internal class ExtendedComposerJS(val callback: () -> Unit) : ComposerJs() {
    @UiThread
    override fun closeOverridden(eventData: String?) {
        callback()
    }
}
