package com.valneZa.epaper.domain.inapp

import android.app.Activity

import ch.valneza.unity.piano.api.Piano
import ch.valneza.unity.piano.domain.entitlement.PianoEntitlementController
import ch.valneza.unity.piano.model.composer.PianoPurchaseTrackingModel

import com.android.billingclient.api.Purchase
import com.valneZa.epaper.data.network.interactors.TrackPurchaseInteractor
import com.valneZa.epaper.domain.account.AuthManager
import com.valneZa.epaper.domain.account.paywall.PaywallSystemManager

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Reports each purchase made in the app: to the subscription tracker for a logged-in C1 user, and
 * to Piano when the OIDC config asks for purchase info, which then synchronizes the entitlement.
 */
@Singleton
class InAppProductsTrackingManager @Inject constructor(
    purchaseEventsListener: PurchaseEventsListenerImpl,
    private val trackPurchaseInteractor: TrackPurchaseInteractor,
    private val authManager: AuthManager,
    private val paywallSystemManager: PaywallSystemManager,
    private val pianoEntitlementController: PianoEntitlementController,
    private val inAppPreferences: InAppPreferences
) {

    init {
        purchaseEventsListener.addPurchaseStatusListener(object : InAppManager.OnInAppPurchaseEventsListener {
            override fun onProductPurchaseEvent(activity: Activity?, purchase: Purchase) {
                trackPurchase(purchase, purchase.purchaseTime)
            }

            override fun onSubscriptionEvent(activity: Activity?, purchase: Purchase) {
                trackPurchase(purchase, ExpirationDateUtils.getExpirationDate(purchase.purchaseTime).time)
            }
        })
    }

    private fun trackPurchase(purchase: Purchase, expirationDate: Long) {
        val productId = purchase.skus.firstOrNull() ?: return
        trackPurchaseInteractor.execute(authManager.paywallUser?.userId ?: "", productId, expirationDate) {}

        if (paywallSystemManager.shouldSendPurchaseInfo()) {
            // The entitlement controller came from the Piano module, so it has been started.
            Piano.providePianoComposeController().trackPurchase(PianoPurchaseTrackingModel(productId, purchase.originalJson)) {
                inAppPreferences.synchronizedPurchase(productId, purchase.purchaseTime)
                pianoEntitlementController.syncEntitlementsAfterPurchase()
            }
        }
    }
}
