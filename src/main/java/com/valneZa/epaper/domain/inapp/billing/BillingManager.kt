/*
 * Wraps one BillingClient and reports to BillingUpdatesListener. Construction starts the
 * connection; an OK setup tells the listener and queries owned purchases at once. Both
 * owned-purchase queries and purchase flows pass purchases through the signature check before the
 * listener sees them. A flow that cannot start or ends without a purchase reports null, so the
 * caller can clear its pending state.
 */
package com.valneZa.epaper.domain.inapp.billing

import android.app.Activity
import android.util.Base64
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import com.valneZa.epaper.misc.helpers.L
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.X509EncodedKeySpec

/**
 * Talks to Play billing for one activity: sets up the connection, queries owned purchases, runs
 * purchase flows, acknowledges and consumes. Only purchases signed for the licence key reach the
 * listener; without a key none does.
 */
class BillingManager(
    private var activity: Activity,
    private val billingUpdatesListener: BillingUpdatesListener,
    private val licence: String
) : PurchasesUpdatedListener {

    interface BillingUpdatesListener {
        fun onBillingClientSetupFinished()
        fun onConsumeFinished(token: String, result: Int)
        fun onPurchasesUpdated(purchaseList: List<Purchase>?)
    }

    /**
     * This object is the purchases-updated listener, so flow results arrive in onPurchasesUpdated
     * below.
     */
    private val billingClient = BillingClient.newBuilder(activity)
        .setListener(this)
        .enablePendingPurchases()
        .build()

    /**
     * The answer to the connection set-up; null until it arrives.
     */
    var billingClientResponseCode: Int? = null
        private set

    init {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // The code is stored before the OK check, so a failed setup's code can also be
                // read.
                billingClientResponseCode = billingResult.responseCode
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    billingUpdatesListener.onBillingClientSetupFinished()
                    queryPurchases()
                }
            }

            override fun onBillingServiceDisconnected() {
                // Nothing here restarts the connection after a disconnect.
                billingClientResponseCode = BillingClient.BillingResponseCode.SERVICE_DISCONNECTED
            }
        })
    }

    /**
     * Purchase flows launch from the activity stored here, so a new screen must be passed in
     * before it starts a flow.
     */
    fun updateActivity(activity: Activity) {
        this.activity = activity
    }

    /**
     * Owned in-app products and subscriptions together, in one update.
     */
    fun queryPurchases() {
        // The subscription query runs inside the in-app callback, so both results are at hand
        // together. If either query fails, no update is sent at all.
        billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP) { inAppResult, inAppPurchases ->
            billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS) { subsResult, subsPurchases ->
                if (inAppResult.responseCode != BillingClient.BillingResponseCode.OK ||
                    subsResult.responseCode != BillingClient.BillingResponseCode.OK) {
                    L.d("query purchases failed ${inAppResult.responseCode} ${subsResult.responseCode}")
                    return@queryPurchasesAsync
                }
                // Example: one in-app and one subscription purchase, where only the subscription
                // is signed for the key, give a list of one.
                billingUpdatesListener.onPurchasesUpdated(verified(inAppPurchases + subsPurchases))
            }
        }
    }

    fun initiatePurchaseFlow(skuId: String, skuType: String) {
        initiatePurchaseFlow(skuId, null, skuType)
    }

    /**
     * With an old purchase token, the subscription replaces the one bought with it.
     */
    fun initiatePurchaseFlow(skuId: String, oldToken: String?, skuType: String) {
        val params = SkuDetailsParams.newBuilder().setSkusList(listOf(skuId)).setType(skuType).build()
        // Details are fetched first because the flow is launched with a SkuDetails object, not a
        // product id.
        billingClient.querySkuDetailsAsync(params) { result, skuDetailsList ->
            val skuDetails = skuDetailsList?.firstOrNull()
            if (result.responseCode != BillingClient.BillingResponseCode.OK || skuDetails == null) {
                // An unknown product or a failed query reports null, just as a cancelled flow
                // does.
                billingUpdatesListener.onPurchasesUpdated(null)
                return@querySkuDetailsAsync
            }
            val flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails)
            if (oldToken != null) {
                flowParams.setSubscriptionUpdateParams(
                    BillingFlowParams.SubscriptionUpdateParams.newBuilder().setOldSkuPurchaseToken(oldToken).build()
                )
            }
            val launchResult = billingClient.launchBillingFlow(activity, flowParams.build())
            // After an OK launch, the result arrives later in onPurchasesUpdated.
            if (launchResult.responseCode != BillingClient.BillingResponseCode.OK)
                billingUpdatesListener.onPurchasesUpdated(null)
        }
    }

    /**
     * A flow that ends without an accepted purchase (cancelled, failed, unsigned) gives the
     * listener null.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        val accepted = purchases?.let { verified(it) }
        // An OK result whose purchases all fail the check counts as no purchase: two unsigned
        // purchases give an empty list, so null is sent.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && !accepted.isNullOrEmpty()) {
            billingUpdatesListener.onPurchasesUpdated(accepted)
        } else {
            L.d("purchase flow ended ${billingResult.responseCode} ${billingResult.debugMessage}")
            billingUpdatesListener.onPurchasesUpdated(null)
        }
    }

    fun acknowledgePurchaseIfNeeded(purchase: Purchase) {
        // A pending purchase is left until it completes, and an already acknowledged purchase is
        // skipped.
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED || purchase.isAcknowledged) return
        val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        billingClient.acknowledgePurchase(params) {
            // The result is only logged; a failed acknowledgement is not retried here.
            L.d("acknowledge purchase ${it.responseCode}")
        }
    }

    fun consumeAsync(purchaseToken: String) {
        val params = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build()
        billingClient.consumeAsync(params) { result, token ->
            billingUpdatesListener.onConsumeFinished(token, result.responseCode)
        }
    }

    fun destroy() {
        billingClient.endConnection()
    }

    private fun verified(purchases: List<Purchase>) = purchases.filter { isSignatureValid(it) }

    /**
     * The purchase data must carry the Play signature for the licence key (RSA, SHA1). An empty
     * key or signature lets nothing pass.
     */
    private fun isSignatureValid(purchase: Purchase): Boolean {
        if (licence.isEmpty() || purchase.signature.isEmpty()) return false
        return try {
            // The licence is the Base64 text of an X.509 public key, decoded anew for each
            // purchase checked.
            val key = KeyFactory.getInstance("RSA")
                .generatePublic(X509EncodedKeySpec(Base64.decode(licence, Base64.DEFAULT)))
            val signature = Signature.getInstance("SHA1withRSA")
            signature.initVerify(key)
            // The signature covers the exact original JSON text, so verification runs over that
            // text, not over parsed fields.
            signature.update(purchase.originalJson.toByteArray())
            signature.verify(Base64.decode(purchase.signature, Base64.DEFAULT))
        } catch (e: Exception) {
            // Any decode or key error counts as an invalid signature, so a malformed licence
            // rejects every purchase instead of throwing.
            L.d("purchase signature check failed ${e.message}")
            false
        }
    }
}
