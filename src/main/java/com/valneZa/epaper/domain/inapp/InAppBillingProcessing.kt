/*
 * Wraps one BillingManager for the app. init builds it with the provider's licence key and an
 * inner update listener, or sets a pending flag when no activity is given yet. setActivity then
 * either retargets the existing manager or completes that deferred init. Purchase updates are
 * acknowledged one by one before being passed to the external listener. Purchase, subscription,
 * consume and query calls do nothing while no manager exists, and destroy returns to that state so
 * init can build a new one.
 */
package com.valneZa.epaper.domain.inapp

import android.app.Activity
import android.os.Handler
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.valneZa.epaper.domain.inapp.billing.BillingManager
import com.valneZa.epaper.domain.inapp.billing.InAppBillingLicenceKeyProvider
import com.valneZa.epaper.domain.inapp.billing.MonthlyPassChecker
import com.valneZa.epaper.misc.helpers.L
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Manages in-app billing purchases.
 * Singleton scoped for the whole application life.
 */
@Singleton
class InAppBillingProcessing @Inject constructor(private val licenceKeyProvider: InAppBillingLicenceKeyProvider,
                                                 private val monthlyPassChecker: MonthlyPassChecker) {

    private var billingManager: BillingManager? = null

    /**
     * Set only when init ran with neither an activity nor a manager; setActivity consumes it.
     */
    private var pendingInit = false

    var listener: InAppBillingProcessingListener? = null

    interface InAppBillingProcessingListener {
        /**
         * Called when BillingManager created
         */
        fun onBillingManagerInitiated()

        /**
         * Called when Purchase update called
         */
        fun onPurchaseUpdated(purchaseList: List<Purchase>?)
    }

    private inner class PurchaseUpdatesListener : BillingManager.BillingUpdatesListener {
        override fun onBillingClientSetupFinished() {}

        override fun onConsumeFinished(token: String, result: Int) {}

        override fun onPurchasesUpdated(purchaseList: List<Purchase>?) {
            L.d("on purchase list updated $purchaseList")
            // A null list skips acknowledgement but is still passed on to the listener.
            purchaseList?.forEach { acknowledgePurchaseIfNeeded(it) }
            listener?.onPurchaseUpdated(purchaseList)

        }
    }

    fun consumeAsync(purchaseToken: String) {
        billingManager?.consumeAsync(purchaseToken)
    }

    fun updatePurchases() {
        L.d("update purchase ${billingManager?.billingClientResponseCode}")
        // Queries only when the client reported an OK response; a null manager yields null, which
        // never equals OK.
        if (billingManager?.billingClientResponseCode == BillingClient.BillingResponseCode.OK) {
            billingManager?.queryPurchases()
        }
        Handler().postDelayed({
        }, 2000)
    }

    /**
     * Creates the billing manager unless it already exists. Without an activity
     * and manager, creation is postponed until [setActivity] is called.
     */
    fun init(activityContext: Activity?) {
        // A null activity is accepted when a manager already exists; the creation branch below is
        // then skipped.
        if (activityContext == null && billingManager == null) {
            pendingInit = true
            return
        }

        if (billingManager == null) {
            billingManager = BillingManager(activityContext!!,
                    PurchaseUpdatesListener(),
                    licenceKeyProvider.getLicence())
            // Fired only when a new manager is built, so the listener must be set before init to
            // receive it.
            listener?.onBillingManagerInitiated()
        }
    }

    fun setActivity(activity: Activity) {
        if (billingManager != null) {
            billingManager?.updateActivity(activity)
        } else if (pendingInit) {
            init(activity)
            pendingInit = false
        }
    }

    fun acknowledgePurchaseIfNeeded(purchase: Purchase) {
        billingManager?.acknowledgePurchaseIfNeeded(purchase)
    }

    fun proceedPurchase(purchaseId: String) {
        billingManager?.initiatePurchaseFlow(purchaseId, BillingClient.SkuType.INAPP)
    }

    fun proceedSubscription(purchaseId: String, isMonthlySubscriptionAvailable: Boolean) {

        if (isMonthlySubscriptionAvailable) {
            billingManager?.initiatePurchaseFlow(purchaseId, monthlyPassChecker.getToken(), BillingClient.SkuType.SUBS)
        } else {
            billingManager?.initiatePurchaseFlow(purchaseId, BillingClient.SkuType.SUBS)
        }
    }

    /**
     * Destroys the billing manager and releases it.
     */
    fun destroy() {
        billingManager?.destroy()
        // Cleared so that a later init builds a fresh manager; pendingInit is left as it is.
        billingManager = null
    }
}
