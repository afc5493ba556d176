// Stand-in for the Piano Composer SDK (io.piano.android.composer.model.events.ShowTemplate): a
// template to show, at a URL.
package io.piano.android.composer.model.events

class ShowTemplate(
    val templateId: String?,
    val url: String?,
) : EventType()
