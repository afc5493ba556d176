// Stand-in for the Piano Composer SDK (io.piano.android.composer.listeners.EventTypeListener):
// a listener for one kind of experience event.
package io.piano.android.composer.listeners

import io.piano.android.composer.model.Event
import io.piano.android.composer.model.events.EventType

fun interface EventTypeListener<T : EventType> {
    fun onExecuted(event: Event<T>)

    fun canProcess(event: Event<*>): Boolean = true
}
