/*
 * Immutable holder for entitlement request values, all required strings with no defaults.
 */
package ch.valneza.unity.piano.model.entitlement

class EntitlementRequestParameters(
    val tenant: String,
    val deviceId: String,
    val hasSubscription: String,
    val adfree: String,
    val epaper: String,
    val receiptSource: String,
    val receipt: String,
)
