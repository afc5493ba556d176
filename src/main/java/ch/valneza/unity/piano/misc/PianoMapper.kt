/*
 * Turns a template's custom event JSON into PianoEventData; null, empty or unparseable input gives
 * null.
 */
package ch.valneza.unity.piano.misc

import ch.valneza.unity.piano.model.analytics.PianoEventData

class PianoMapper(private val objectToStringConverter: PianoObjectToStringConverter) {

    fun parseJSCustomEventString(eventData: String?): PianoEventData? {
        if (eventData.isNullOrEmpty()) return null
        return objectToStringConverter.fromString(eventData, PianoEventData::class.java)
    }
}
