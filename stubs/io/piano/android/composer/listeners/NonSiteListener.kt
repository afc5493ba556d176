// Stand-in for the Piano Composer SDK (io.piano.android.composer.listeners.NonSiteListener).
package io.piano.android.composer.listeners

import io.piano.android.composer.model.Event
import io.piano.android.composer.model.events.NonSite

fun interface NonSiteListener : EventTypeListener<NonSite> {
    override fun canProcess(event: Event<*>): Boolean = event.eventData is NonSite
}
