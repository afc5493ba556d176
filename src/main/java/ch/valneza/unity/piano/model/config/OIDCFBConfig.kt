package ch.valneza.unity.piano.model.config

/**
 * The OIDC config string: one login block per OIDC api type and the redirect URIs.
 */
data class OIDCFBConfig(
    val onelog: OIDCLoginConfig? = null,
    val staging: OIDCLoginConfig? = null,
    val prod: OIDCLoginConfig? = null,
    val loginRedirectUri: String? = null,
    val logoutRedirectUri: String? = null,
)
