package com.valneZa.epaper.domain.inapp

import com.valneZa.epaper.domain.inapp.billing.MonthlyPassChecker
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The subscription (abo) product of the target, the monthly pass, and its purchase.
 */
@Singleton
class AboProductsManager @Inject constructor(
    private val inAppManager: InAppManager,
    private val monthlyPassChecker: MonthlyPassChecker
) {

    /**
     * The store tells no name or price of the product here, so both stay unknown. A target
     * without a subscription product has none.
     */
    fun getAboProduct(): AboProduct? =
        monthlyPassChecker.productId.takeIf { it.isNotEmpty() }?.let { AboProduct(it, null, null) }

    fun isAboPurchased() = monthlyPassChecker.isMonthlyPassActive()

    /**
     * Starts nothing when the target has no subscription product.
     */
    fun purchaseAbo() {
        if (getAboProduct() != null) inAppManager.purchaseMonthlyPass()
    }

    class AboProduct(val productId: String, val name: String?, val price: String?)
}
