package com.valneZa.epaper.domain.inapp

import android.content.Intent
import android.view.View
import android.widget.TextView
import ch.tdg.ePaper.R
import com.android.billingclient.api.BillingTestSwitch
import com.valneZa.epaper.data.models.local.PurchaseModel
import com.valneZa.epaper.idle
import com.valneZa.epaper.ui.activities.PurchaseActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PurchaseFlowTest {

    @After
    fun tearDown() {
        BillingTestSwitch.setPaid(false)
    }

    @Test
    fun anEditionThatTheStoreAnswersPaidButUnsignedIsNotGranted() {
        // Without a licence key no purchase signature is accepted.
        BillingTestSwitch.setPaid(true)
        val intent = Intent(RuntimeEnvironment.getApplication(), PurchaseActivity::class.java)
            .putExtra(PurchaseActivity.PURCHASE_MODEL, PurchaseModel("e1", null, "2026-12-16", "3.00", "p1", null))
        val purchase = Robolectric.buildActivity(PurchaseActivity::class.java, intent).setup().get()
        purchase.requireViewById<View>(R.id.apBuyEditionButton).performClick()
        idle()

        assertEquals(purchase.getString(R.string.PurchaseNotCompleted), purchase.requireViewById<TextView>(R.id.apStatusTextView).text.toString())
        assertFalse(purchase.isFinishing)
        assertTrue(purchase.authManager.currentUserStatus.purchasedProducts.isEmpty())
    }
}
