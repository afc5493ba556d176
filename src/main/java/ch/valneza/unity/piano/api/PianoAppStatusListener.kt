/*
 * Lets the host app report dark mode and, optionally, parameters for loading entitlements.
 */
package ch.valneza.unity.piano.api

import ch.valneza.unity.piano.model.entitlement.EntitlementLoadingParameters

interface PianoAppStatusListener {
    fun provideEntitlementLoadingParameters(): EntitlementLoadingParameters? = null

    val isDarkModeEnabled: Boolean
}
