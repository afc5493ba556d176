// Stand-in for the Piano Composer SDK (io.piano.android.composer.model.EventModuleParams).
package io.piano.android.composer.model

data class EventModuleParams(
    val moduleId: String,
)
