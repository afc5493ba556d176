package com.valneZa.epaper.domain.inapp

import android.app.Activity
import com.android.billingclient.api.BillingTestSwitch
import com.android.billingclient.api.Purchase
import com.valneZa.epaper.domain.account.AccountTestApp
import com.valneZa.epaper.domain.account.AccountTestApp.Companion.idle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PurchaseFlowTest {

    private val app = AccountTestApp("{}")
    private val flowResults = mutableListOf<Purchase?>()
    private val purchaseEvents = mutableListOf<String>()

    init {
        app.inAppManager.purchaseFlowListener = { flowResults += it }
        app.purchaseEvents.addPurchaseStatusListener(object : InAppManager.OnInAppPurchaseEventsListener {
            override fun onProductPurchaseEvent(activity: Activity?, purchase: Purchase) {
                purchaseEvents += purchase.skus[0]
            }

            override fun onSubscriptionEvent(activity: Activity?, purchase: Purchase) {
                purchaseEvents += purchase.skus[0]
            }
        })
        app.inAppManager.init(Robolectric.buildActivity(Activity::class.java).setup().get())
    }

    @After
    fun tearDown() {
        BillingTestSwitch.setPaid(false)
        app.close()
    }

    @Test
    fun editionPurchaseEndsUnpurchasedAndAnUnsignedPaidOneIsNotGranted() {
        app.inAppManager.purchaseEdition("edition_1")
        idle()

        // The store answers paid, but without a licence key no purchase signature is accepted.
        BillingTestSwitch.setPaid(true)
        app.inAppManager.purchaseEdition("edition_2")
        idle()

        assertEquals(listOf(null, null), flowResults)
        assertTrue(purchaseEvents.isEmpty())
        assertTrue(app.authManager.getCurrentUserStatus().getPurchasedProducts().isEmpty())
    }
}
