package com.valneZa.epaper.domain.inapp.billing

import com.android.billingclient.api.Purchase
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Knows the single editions bought: every owned purchase that is not the monthly pass.
 */
@Singleton
class EditionPassChecker @Inject constructor(private val monthlyPassChecker: MonthlyPassChecker) {

    private var purchasedProducts: List<String> = emptyList()

    fun updatePurchases(purchases: List<Purchase>) {
        purchasedProducts = purchases.filterNot { monthlyPassChecker.isMonthlyPass(it) }.flatMap { it.skus }
    }

    fun getPurchasedProducts(): List<String> = purchasedProducts
}
