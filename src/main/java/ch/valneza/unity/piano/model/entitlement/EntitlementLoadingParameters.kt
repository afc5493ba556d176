/*
 * Holds the inputs for loading entitlements: the subscription, ad-free and epaper flags are
 * strings that default to "no", the receipt defaults to empty, and the customer and device ids are
 * nullable.
 */
package ch.valneza.unity.piano.model.entitlement

data class EntitlementLoadingParameters(
    val customerId: String? = null,
    val deviceID: String? = null,
    val hasSubscription: String = "no",
    val adFree: String = "no",
    val epaper: String = "no",
    val receipt: String = "",
    val isOldMobileAboSubscription: Boolean? = false,
    val isPurchaseSynchronized: Boolean? = null,
) {
    /**
     * Labels customerId as c1 and lists every other property under its own name, including the
     * full receipt.
     */
    override fun toString(): String =
        "EntitlementLoadingParameters(c1=$customerId, deviceID=$deviceID, hasSubscription=$hasSubscription, " +
            "adFree=$adFree, epaper=$epaper, receipt=$receipt, " +
            "isOldMobileAboSubscription=$isOldMobileAboSubscription, isPurchaseSynchronized=$isPurchaseSynchronized)"
}
