// Stand-in for the Piano Composer SDK (io.piano.android.composer.model.EventExecutionContext).
package io.piano.android.composer.model

data class EventExecutionContext(
    val trackingId: String,
)
