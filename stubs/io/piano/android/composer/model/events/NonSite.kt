// Stand-in for the Piano Composer SDK (io.piano.android.composer.model.events.NonSite).
package io.piano.android.composer.model.events

class NonSite : EventType()
