package ch.valneza.unity.piano.domain.entitlement

/**
 * The host's way to load the entitlement with its own parameters.
 */
interface EntitlementLoadHandler {
    fun loadEntitlement()
}
