// Stand-in for the Piano Composer SDK (io.piano.android.composer.model.events.EventType): the
// base of the experience event kinds.
package io.piano.android.composer.model.events

abstract class EventType
