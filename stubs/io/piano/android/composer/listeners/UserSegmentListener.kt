// Stand-in for the Piano Composer SDK (io.piano.android.composer.listeners.UserSegmentListener).
package io.piano.android.composer.listeners

import io.piano.android.composer.model.Event
import io.piano.android.composer.model.events.UserSegment

fun interface UserSegmentListener : EventTypeListener<UserSegment> {
    override fun canProcess(event: Event<*>): Boolean = event.eventData is UserSegment
}
