// Stand-in for the Piano show-template library (io.piano.android.composer.showtemplate.ClosableJs):
// a template's JS interface that can close it.
package io.piano.android.composer.showtemplate

interface ClosableJs {
    fun closeOverridden(eventData: String?)
}
