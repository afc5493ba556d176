package ch.valneza.unity.piano.config

/**
 * OIDC environment, selecting the login config block.
 */
enum class OIDCApiType {
    onelog,
    staging,
    prod,
}
