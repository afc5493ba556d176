package com.valneZa.epaper.domain.subscriptions

import com.valneZa.epaper.domain.firebase.FirebaseRemoteConfigManager
import com.valneZa.epaper.domain.inapp.AboProductsManager
import javax.inject.Inject

/**
 * The subscription offered in the menu, whether the user holds it, and its purchase.
 */
class SubscriptionsManager @Inject constructor(
    private val aboProductsManager: AboProductsManager,
    private val firebaseRemoteConfigManager: FirebaseRemoteConfigManager
) {

    fun getSubscriptionAboProduct(): AboProductsManager.AboProduct? = aboProductsManager.getAboProduct()

    fun isUserSubscribed() = aboProductsManager.isAboPurchased()

    fun initiateSubscription() = aboProductsManager.purchaseAbo()
}
