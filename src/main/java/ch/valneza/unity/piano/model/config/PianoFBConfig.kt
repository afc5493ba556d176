package ch.valneza.unity.piano.model.config

/**
 * The Piano config string: one block per Piano api type and the referer sent to Composer.
 */
data class PianoFBConfig(
    val staging: PianoFBConfigInfo? = null,
    val igr: PianoFBConfigInfo? = null,
    val prod: PianoFBConfigInfo? = null,
    val referrer: String? = null,
)
