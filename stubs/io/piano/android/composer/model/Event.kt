// Stand-in for the Piano Composer SDK (io.piano.android.composer.model.Event): one event of an
// experience answer.
package io.piano.android.composer.model

import io.piano.android.composer.model.events.EventType

data class Event<T : EventType>(
    val eventModuleParams: EventModuleParams,
    val eventExecutionContext: EventExecutionContext,
    val eventData: T,
)
