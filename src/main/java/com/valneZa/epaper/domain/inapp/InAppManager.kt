package com.valneZa.epaper.domain.inapp

import android.app.Activity
import com.android.billingclient.api.Purchase
import com.valneZa.epaper.domain.inapp.billing.EditionPassChecker
import com.valneZa.epaper.domain.inapp.billing.MonthlyPassChecker
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Buying through Play billing: a single edition or the monthly pass. Owned purchases keep the
 * pass checkers up to date; a purchase made in a flow is also told to the purchase events
 * listeners.
 */
@Singleton
class InAppManager @Inject constructor(
    private val inAppBillingProcessing: InAppBillingProcessing,
    private val purchaseEventsListener: PurchaseEventsListenerImpl,
    private val monthlyPassChecker: MonthlyPassChecker,
    private val editionPassChecker: EditionPassChecker
) {

    interface OnInAppPurchaseEventsListener {
        fun onProductPurchaseEvent(activity: Activity?, purchase: Purchase)
        fun onSubscriptionEvent(activity: Activity?, purchase: Purchase)
    }

    private var activity: Activity? = null

    /**
     * The product of the running purchase flow, if any.
     */
    private var pendingProductId: String? = null

    /**
     * Told when a purchase flow ends: with the purchase, or null when nothing was bought.
     */
    var purchaseFlowListener: ((Purchase?) -> Unit)? = null

    init {
        inAppBillingProcessing.listener = object : InAppBillingProcessing.InAppBillingProcessingListener {
            override fun onBillingManagerInitiated() {
            }

            override fun onPurchaseUpdated(purchaseList: List<Purchase>?) {
                onPurchasesUpdated(purchaseList)
            }
        }
    }

    /**
     * Starts billing with the screen that buys; a later screen only takes over the flows.
     */
    fun init(activity: Activity) {
        this.activity = activity
        inAppBillingProcessing.init(activity)
        inAppBillingProcessing.setActivity(activity)
    }

    fun purchaseEdition(productId: String) {
        pendingProductId = productId
        inAppBillingProcessing.proceedPurchase(productId)
    }

    fun purchaseMonthlyPass() {
        pendingProductId = monthlyPassChecker.productId
        inAppBillingProcessing.proceedSubscription(monthlyPassChecker.productId, monthlyPassChecker.isMonthlyPassActive())
    }

    /**
     * A purchase of the running flow is told on, then the owned purchases are queried again; any
     * other list is the owned purchases.
     */
    private fun onPurchasesUpdated(purchaseList: List<Purchase>?) {
        val productId = pendingProductId
        if (purchaseList == null) {
            pendingProductId = null
            if (productId != null) purchaseFlowListener?.invoke(null)
            return
        }
        val purchase = purchaseList.firstOrNull { productId != null && it.skus.contains(productId) }
        if (purchase == null) {
            monthlyPassChecker.updatePurchases(purchaseList)
            editionPassChecker.updatePurchases(purchaseList)
            return
        }
        pendingProductId = null
        if (monthlyPassChecker.isMonthlyPass(purchase))
            purchaseEventsListener.onSubscriptionEvent(activity, purchase)
        else
            purchaseEventsListener.onProductPurchaseEvent(activity, purchase)
        purchaseFlowListener?.invoke(purchase)
        inAppBillingProcessing.updatePurchases()
    }

    fun destroy() {
        activity = null
        inAppBillingProcessing.destroy()
    }
}
