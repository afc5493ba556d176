// Stand-in for the Piano Composer SDK (io.piano.android.composer.model.events.Meter).
package io.piano.android.composer.model.events

class Meter : EventType()
