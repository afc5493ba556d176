/*
 * Taps an edition on the main screen while the paywall is on and follows the started intent into
 * PurchaseActivity. With the billing test switch answering purchases as paid, it checks that the
 * purchase is still not granted. tearDown sets the switch back to unpaid, so later tests start
 * without paid answers.
 */
package com.valneZa.epaper.domain.inapp

import android.view.View
import android.widget.TextView
import ch.tdg.ePaper.R
import com.android.billingclient.api.BillingTestSwitch
import com.valneZa.epaper.StandInServerRule
import com.valneZa.epaper.idle
import com.valneZa.epaper.launch
import com.valneZa.epaper.rows
import com.valneZa.epaper.ui.activities.PurchaseActivity
import com.valneZa.epaper.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.epaper.EditionDataMaker

@RunWith(RobolectricTestRunner::class)
class PurchaseFlowTest {

    @get:Rule
    val standIn = StandInServerRule()

    @After
    fun tearDown() {
        BillingTestSwitch.setPaid(false)
    }

    @Test
    fun anEditionThatTheStoreAnswersPaidButUnsignedIsNotGranted() {
        EditionDataMaker.make(standIn.data, "e1", "1", "2026-12-16", 1, 1, "p1", "3.00")
        // Unlike the other flow tests, no paywallDisabledStatus is served, so tapping the row
        // leads to the purchase screen.
        standIn.config()
        val main = launch().get()
        waitFor { rows(main).size == 1 }
        rows(main)[0].root.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(PurchaseActivity::class.java.name, intent.component?.className)

        // Without a licence key no purchase signature is accepted.
        BillingTestSwitch.setPaid(true)
        // The switch is set before the activity is built, so the buy click already gets a paid
        // answer.
        val purchase = Robolectric.buildActivity(PurchaseActivity::class.java, intent).setup().get()
        purchase.requireViewById<View>(R.id.apBuyEditionButton).performClick()
        // Idling lets the purchase result run before the status text is read.
        idle()

        // The screen stays open with the not-completed text, and the user's status gains no
        // purchased product.
        assertEquals(purchase.getString(R.string.PurchaseNotCompleted), purchase.requireViewById<TextView>(R.id.apStatusTextView).text.toString())
        assertFalse(purchase.isFinishing)
        assertTrue(purchase.authManager.currentUserStatus.purchasedProducts.isEmpty())
    }
}
