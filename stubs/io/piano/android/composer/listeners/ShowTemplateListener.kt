// Stand-in for the Piano Composer SDK (io.piano.android.composer.listeners.ShowTemplateListener).
package io.piano.android.composer.listeners

import io.piano.android.composer.model.Event
import io.piano.android.composer.model.events.ShowTemplate

fun interface ShowTemplateListener : EventTypeListener<ShowTemplate> {
    override fun canProcess(event: Event<*>): Boolean = event.eventData is ShowTemplate
}
