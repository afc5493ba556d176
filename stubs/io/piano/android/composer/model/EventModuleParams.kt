// Stand-in for the Piano Composer SDK (io.piano.android.composer.model.EventModuleParams).
package io.piano.android.composer.model

class EventModuleParams
