package com.valneZa.epaper.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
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

    private var purchaseModel: PurchaseModel? = null

    private lateinit var progressBar: ProgressBar
    private lateinit var statusTextView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_purchase)
        progressBar = findViewById(R.id.apProgressBar)
        statusTextView = findViewById(R.id.apStatusTextView)

        purchaseModel = intent.getSerializableExtra(PURCHASE_MODEL) as? PurchaseModel

        inAppManager.init(this)
        inAppManager.purchaseFlowListener = { purchase -> onPurchaseFlowFinished(purchase) }

        setupEditionOffer()
        setupSubscriptionOffer()
    }

    override fun onDestroy() {
        super.onDestroy()
        inAppManager.purchaseFlowListener = null
    }

    /**
     * Without a store product the edition cannot be bought alone.
     */
    private fun setupEditionOffer() {
        val model = purchaseModel
        findViewById<TextView>(R.id.apEditionDateTextView).text =
            getString(R.string.PurchaseEditionOf, dateFormatUtils.formatUpdateTS(model?.pubDate))
        findViewById<TextView>(R.id.apEditionPriceTextView).text = model?.price.orEmpty()

        val buyButton = findViewById<TextView>(R.id.apBuyEditionButton)
        val productId = model?.productId
        if (productId.isNullOrEmpty()) {
            buyButton.visibility = View.GONE
        } else {
            buyButton.setOnClickListener {
                onPurchaseStarted()
                inAppManager.purchaseEdition(productId)
            }
        }
    }

    /**
     * A target without a subscription product offers none.
     */
    private fun setupSubscriptionOffer() {
        val offerTextView = findViewById<TextView>(R.id.apSubscriptionTextView)
        val subscribeButton = findViewById<View>(R.id.apBuySubscriptionButton)
        if (subscriptionsManager.getSubscriptionAboProduct() == null) {
            offerTextView.visibility = View.GONE
            subscribeButton.visibility = View.GONE
            return
        }
        subscribeButton.findViewById<TextView>(R.id.bbsTextView).setText(R.string.PurchaseSubscribe)
        subscribeButton.setOnClickListener {
            onPurchaseStarted()
            subscriptionsManager.initiateSubscription()
        }
    }

    private fun onPurchaseStarted() {
        statusTextView.visibility = View.GONE
        progressBar.visibility = View.VISIBLE
    }

    private fun onPurchaseFlowFinished(purchase: Purchase?) {
        progressBar.visibility = View.GONE
        val model = purchaseModel
        if (purchase == null || model == null) {
            statusTextView.setText(R.string.PurchaseNotCompleted)
            statusTextView.visibility = View.VISIBLE
            return
        }
        val data = Intent()
        data.putExtra(DOWNLOAD_EDITION_ITEM, model.editionId)
        data.putExtra(SHOULD_OPEN_REGISTER_SCREEN, !authManager.isUserLoggedIn())
        setResult(RESULT_OK, data)
        finish()
    }

    companion object {
        const val PURCHASE_MODEL = "PURCHASE_MODEL"
        const val DOWNLOAD_EDITION_ITEM = "DOWNLOAD_EDITION_ITEM"
        const val SHOULD_OPEN_REGISTER_SCREEN = "SHOULD_OPEN_REGISTER_SCREEN"
    }
}
