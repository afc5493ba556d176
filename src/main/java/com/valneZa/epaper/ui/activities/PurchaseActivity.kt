/*
 * Shows the date and price of an edition with a buy button, and may offer the subscription as
 * well. It then waits for the store's answer through inAppManager's purchaseFlowListener. Both buy
 * buttons show the progress bar through onPurchaseStarted, and onPurchaseFlowFinished hides it and
 * then either reports failure or returns the result and closes. inAppManager.init runs before the
 * listener is set and before either button can be tapped. onDestroy drops the listener and the
 * binding, so a late store answer finds no listener here.
 */
package com.valneZa.epaper.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import ch.tdg.ePaper.R
import com.android.billingclient.api.Purchase
import com.valneZa.epaper.data.models.local.PurchaseModel
import com.valneZa.epaper.domain.account.AuthManager
import com.valneZa.epaper.domain.account.paywall.PaywallSystemManager
import com.valneZa.epaper.domain.analytics.InAppOpenStatus
import com.valneZa.epaper.domain.inapp.InAppManager
import com.valneZa.epaper.domain.subscriptions.SubscriptionsManager
import com.valneZa.epaper.misc.utils.DateFormatUtils
import com.valneZa.epaper.misc.utils.IntentUtils
import com.valneZa.epaper.ui.navigators.MenuNavigator
import com.valneZa.h24.epaper.databinding.ActivityPurchaseBinding
import javax.inject.Inject

/**
 * Sells the edition of PURCHASE_MODEL, alone or with the subscription. A completed purchase returns
 * the edition id as DOWNLOAD_EDITION_ITEM, with SHOULD_OPEN_REGISTER_SCREEN when no user is logged
 * in to keep it; a purchase that is not completed keeps the screen open and says so.
 */
class PurchaseActivity : BaseActivity() {

    @Inject
    lateinit var dateFormatUtils: DateFormatUtils
    @Inject
    lateinit var menuNavigator: MenuNavigator
    @Inject
    lateinit var intentUtils: IntentUtils
    @Inject
    lateinit var subscriptionsManager: SubscriptionsManager
    @Inject
    lateinit var inAppManager: InAppManager
    @Inject
    lateinit var authManager: AuthManager
    @Inject
    lateinit var inAppOpenStatus: InAppOpenStatus
    @Inject
    lateinit var paywallSystemManager: PaywallSystemManager

    /**
     * Null when the extra is missing or of another type. In that case the price is empty and any
     * purchase is reported as not completed.
     */
    private var purchaseModel: PurchaseModel? = null

    /**
     * Set to null in onDestroy, so every binding?.apply helper does nothing after that.
     */
    private var binding: ActivityPurchaseBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPurchaseBinding.inflate(layoutInflater)
        setContentView(requireNotNull(binding).root)

        // A safe cast, unlike the viewer's: a bad extra leaves the model null instead of crashing
        // the screen.
        purchaseModel = intent.getSerializableExtra(PURCHASE_MODEL) as? PurchaseModel

        inAppManager.init(this)
        // The same callback handles both success and failure; a null purchase means the flow was
        // not completed.
        inAppManager.purchaseFlowListener = { purchase -> onPurchaseFlowFinished(purchase) }

        setupEditionOffer()
        setupSubscriptionOffer()
    }

    override fun onDestroy() {
        super.onDestroy()
        inAppManager.purchaseFlowListener = null
        binding = null
    }

    /**
     * Without a store product the edition cannot be bought alone.
     */
    private fun setupEditionOffer() = binding?.apply {
        val model = purchaseModel
        // Without a model, formatUpdateTS is given null.
        apEditionDateTextView.text = getString(R.string.PurchaseEditionOf, dateFormatUtils.formatUpdateTS(model?.pubDate))
        apEditionPriceTextView.text = model?.price.orEmpty()

        val productId = model?.productId
        // A null or empty product id hides the button, so purchaseEdition is only ever called with
        // a non-empty id.
        if (productId.isNullOrEmpty()) {
            apBuyEditionButton.visibility = View.GONE
        } else {
            apBuyEditionButton.setOnClickListener {
                // The progress bar goes up and any earlier failure text is hidden before the store
                // flow starts.
                onPurchaseStarted()
                inAppManager.purchaseEdition(productId)
            }
        }
    }

    /**
     * A target without a subscription product offers none.
     */
    private fun setupSubscriptionOffer() = binding?.apply {
        if (subscriptionsManager.getSubscriptionAboProduct() == null) {
            apSubscriptionTextView.visibility = View.GONE
            // The button is an included layout, so its root view is the one that is hidden and
            // clicked.
            apBuySubscriptionButton.root.visibility = View.GONE
            // Leaves only the apply block, which skips the click setup.
            return@apply
        }
        apBuySubscriptionButton.bbsTextView.setText(R.string.PurchaseSubscribe)
        apBuySubscriptionButton.root.setOnClickListener {
            onPurchaseStarted()
            subscriptionsManager.initiateSubscription()
        }
    }

    private fun onPurchaseStarted() = binding?.apply {
        apStatusTextView.visibility = View.GONE
        apProgressBar.visibility = View.VISIBLE
    }

    private fun onPurchaseFlowFinished(purchase: Purchase?) {
        // The progress bar is hidden whatever the outcome.
        binding?.apProgressBar?.visibility = View.GONE
        val model = purchaseModel
        // A missing model leaves no edition id to return, so it is treated like a failed purchase.
        // The screen stays open, so the user can try again.
        if (purchase == null || model == null) {
            binding?.apStatusTextView?.apply {
                setText(R.string.PurchaseNotCompleted)
                visibility = View.VISIBLE
            }
            return
        }
        val data = Intent()
        data.putExtra(DOWNLOAD_EDITION_ITEM, model.editionId)
        // True when no user is logged in. The caller then knows to offer registration so the
        // purchase is kept.
        data.putExtra(SHOULD_OPEN_REGISTER_SCREEN, !authManager.isUserLoggedIn())
        setResult(RESULT_OK, data)
        finish()
    }

    /**
     * PURCHASE_MODEL is the input extra; the other two keys are the extras of the result.
     */
    companion object {
        const val PURCHASE_MODEL = "PURCHASE_MODEL"
        const val DOWNLOAD_EDITION_ITEM = "DOWNLOAD_EDITION_ITEM"
        const val SHOULD_OPEN_REGISTER_SCREEN = "SHOULD_OPEN_REGISTER_SCREEN"
    }
}
