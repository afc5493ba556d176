package ch.valneza.unity.piano.domain.entitlement

import ch.valneza.unity.piano.model.entitlement.Entitlement

object PianoEntitlementUtils {

    /**
     * No entitlement, or one without a lifetime, counts as expired; otherwise it expires
     * expiresIn seconds after it was loaded.
     */
    fun isEntitlementTokenExpired(entitlement: Entitlement?, lastLoadTimeMillis: Long): Boolean {
        val expiresIn = entitlement?.expiresIn ?: return true
        return PianoDateUtils.currentTimeMillis() >= lastLoadTimeMillis + expiresIn * 1000
    }
}
