// Stand-in for the Piano Composer SDK (io.piano.android.composer.model.events.UserSegment).
package io.piano.android.composer.model.events

class UserSegment : EventType()
