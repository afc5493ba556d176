// Stand-in for the Piano show-template library (io.piano.android.composer.showtemplate.ComposerJs):
// the default JS interface of a template, whose close hook subclasses override.
package io.piano.android.composer.showtemplate

open class ComposerJs : ClosableJs {
    override fun closeOverridden(eventData: String?) {
    }
}
