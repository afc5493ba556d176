// Stand-in for the Piano Composer SDK (io.piano.android.composer.listeners.MeterListener).
package io.piano.android.composer.listeners

import io.piano.android.composer.model.Event
import io.piano.android.composer.model.events.Meter

fun interface MeterListener : EventTypeListener<Meter> {
    override fun canProcess(event: Event<*>): Boolean = event.eventData is Meter
}
