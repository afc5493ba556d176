package ch.valneza.unity.piano.model.analytics

/**
 * A custom event sent by a template through PianoAndroid.customEvent, as JSON.
 */
data class PianoEventData(
    val eventName: String? = null,
    val params: Map<String, String>? = null,
)
