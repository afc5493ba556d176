package ch.valneza.unity.piano.config

/**
 * Piano environment: sandbox reads the staging config block and uses the Composer sandbox.
 */
enum class PianoApiType {
    sandbox,
    igr,
    prod,
}
