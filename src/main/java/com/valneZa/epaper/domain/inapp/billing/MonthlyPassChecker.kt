package com.valneZa.epaper.domain.inapp.billing

import com.android.billingclient.api.Purchase
import com.valneZa.epaper.config.targets.TargetHardcodedValues
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Knows the owned monthly pass: the purchase of the target's subscription product.
 */
@Singleton
class MonthlyPassChecker @Inject constructor(private val targetHardcodedValues: TargetHardcodedValues) {

    var purchase: Purchase? = null
        private set

    val productId: String
        get() = targetHardcodedValues.getEntitlement()

    fun isMonthlyPass(purchase: Purchase) = productId.isNotEmpty() && purchase.skus.contains(productId)

    /**
     * Takes the pass from the owned purchases; none among them means no pass.
     */
    fun updatePurchases(purchases: List<Purchase>) {
        purchase = purchases.firstOrNull { isMonthlyPass(it) }
    }

    fun isMonthlyPassActive() = purchase != null

    fun getToken(): String? = purchase?.purchaseToken
}
