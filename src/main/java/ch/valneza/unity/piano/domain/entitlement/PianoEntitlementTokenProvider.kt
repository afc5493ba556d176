package ch.valneza.unity.piano.domain.entitlement

/**
 * Hands entitlement load requests of the module to the host's handler, and the current
 * entitlement token to the host's requests.
 */
class PianoEntitlementTokenProvider(private val pianoEntitlementController: PianoEntitlementController) {

    private var entitlementLoadHandler: EntitlementLoadHandler? = null

    val entitlementToken: String?
        get() = pianoEntitlementController.entitlementString

    fun setEntitlementLoadListener(handler: EntitlementLoadHandler?) {
        entitlementLoadHandler = handler
    }

    fun makeEntitlementCall() {
        entitlementLoadHandler?.loadEntitlement()
    }
}
