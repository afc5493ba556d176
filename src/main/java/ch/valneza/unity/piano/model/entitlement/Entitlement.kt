package ch.valneza.unity.piano.model.entitlement

/**
 * The payload of the entitlement JWT. expiresIn is the token lifetime in seconds.
 */
data class Entitlement(
    val customVars: Map<String, String>? = null,
    val expiresIn: Long? = null,
)
