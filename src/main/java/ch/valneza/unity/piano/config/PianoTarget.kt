package ch.valneza.unity.piano.config

/**
 * The app family that embeds the module.
 */
enum class PianoTarget {
    eP,
    app12,
}
