package ch.valneza.unity.piano.model.config

/**
 * The OIDC service URLs: login, registration and logout pages, and the token endpoint.
 */
data class OIDCSessionConfig(
    val login: String? = null,
    val registrationUrl: String? = null,
    val sessionLogout: String? = null,
    val token: String? = null,
)
