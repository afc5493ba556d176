/*
 * Switches on the Piano paywall through the remote config and checks, on MainActivity under
 * Robolectric, the Composer template shown over the editions and the entitlement loaded from the
 * server. setUp points both entitlement URLs of the prod Piano config at the server's
 * /piano/entitlement path. It also sets Composer's template URL as a system property, and all of
 * this happens before the config is fetched and any activity starts. tearDown clears that property
 * so that it does not carry over into later tests. The entitlement is read through Piano's
 * entitlement controller, the OIDCPrefs shared preferences and the status texts of the rows.
 */
package com.valneZa.epaper.ui.activities

import android.content.Context
import android.os.Looper
import android.view.View
import android.webkit.WebView
import ch.tdg.ePaper.R
import ch.valneza.unity.piano.api.Piano
import ch.valneza.unity.piano.misc.JWTUtils
import com.valneZa.epaper.EPApplication
import com.valneZa.epaper.StandInServerRule
import com.valneZa.epaper.idle
import com.valneZa.epaper.launch
import com.valneZa.epaper.rows
import com.valneZa.epaper.waitFor
import io.piano.android.composer.Composer
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import standin.epaper.EditionDataMaker

/**
 * The Piano paywall switched on by remote config, on the app's own graph: its entitlement from the
 * stand-in server, the device's or the C1 user's, and the Composer template over the main screen.
 */
@RunWith(RobolectricTestRunner::class)
class PianoPaywallTest {

    @get:Rule
    val standIn = StandInServerRule()

    private val app = RuntimeEnvironment.getApplication() as EPApplication

    @Before
    fun setUp() {
        EditionDataMaker.make(standIn.data, "e1", "1", "2026-12-16", 2, 2, "p1", "3.00")
        // The paywallAppID tdg is the tenant that later appears in the logged-in user's
        // entitlement token. The C1 URL adds tenant and c1uid query parameters to the same path.
        val entitlementUrl = "${standIn.server.url()}/piano/entitlement"
        standIn.config(""""paywallAppID": "tdg", "pianoFBConfig": {"prod":
            {"aid": "AID", "enabled": true, "entitlementGhostUrl": "$entitlementUrl",
            "entitlementC1Url": "$entitlementUrl?tenant=[tenant]&c1uid=[c1uid]"}}""")
        standIn.accounts()
        // This is the URL that the template WebView must load, as asserted in the first test.
        System.setProperty(Composer.PROPERTY_TEMPLATE_URL, "https://template.example/offer")
        standIn.fetchConfig()
    }

    @After
    fun tearDown() {
        System.clearProperty(Composer.PROPERTY_TEMPLATE_URL)
    }

    @Test
    fun theTemplateShowsOverTheEditionsAndItsLinksOpenTheLoginOrAPageOrCloseIt() {
        val controller = launch()
        val main = controller.get()
        waitFor { template(main) != null }
        val webView = template(main)!!
        assertEquals("https://template.example/offer", shadowOf(webView).lastLoadedUrl)
        val client = shadowOf(webView).webViewClient

        client.onPageStarted(webView, "piano://login", null)
        assertEquals(View.VISIBLE, main.binding.amLoginBar.loginbarCollapseImageView.visibility)
        client.onPageStarted(webView, "https://other.example/x", null)
        assertEquals("https://other.example/x", shadowOf(main).nextStartedActivity.dataString)
        client.onPageStarted(webView, "piano://close", null)
        waitFor { template(main) == null }

        // Pause and resume bring the template back. Back then removes it without finishing
        // MainActivity.
        controller.pause().resume()
        waitFor { template(main) != null }
        main.onBackPressed()
        waitFor { template(main) == null }
        assertFalse(main.isFinishing)
    }

    @Test
    fun atStartTheEntitlementLoadsAndIsStoredAndRefreshedAndTheEditionsStayUnpaid() {
        val main = launch().get()
        val entitlements = Piano.providePianoEntitlementController()
        // The device's entitlement, with no login: all three custom vars are no, the same string
        // is stored as piano_entitlement in OIDCPrefs, and the row shows the price 3.00, so e1
        // stays unpaid.
        waitFor { entitlements.entitlement != null }
        val device = entitlements.entitlementString
        assertEquals(mapOf("hasSubscription" to "no", "adFree" to "no", "epaper" to "no"), entitlements.entitlement?.customVars)
        val stored = app.getSharedPreferences("OIDCPrefs", Context.MODE_PRIVATE).getString("piano_entitlement", null)
        assertEquals(entitlements.entitlementString, stored)
        waitFor { statuses(main) == listOf("3.00") }

        val bar = main.binding.amLoginBar
        bar.loginbarLoginButton.performClick()
        bar.loginbarUserNameEditText.setText("anna@muster.example")
        bar.loginbarUserPasswordEditText.setText("secret")
        bar.loginbarBigLoginButton.performClick()
        // The user's entitlement is a JWT whose decoded payload names tenant tdg and user 42. idle
        // lets the rows redraw before they are checked, and they are still unpaid.
        waitFor { JWTUtils.decoded(entitlements.entitlementString!!)!!.contains("\"tenant\":\"tdg\",\"user\":\"42\"") }
        idle()
        assertEquals(listOf("3.00"), statuses(main))

        // Reloaded shortly before it expires (an hour).
        entitlements.clearEntitlement()
        // An hour of main-looper time passes after the entitlement is cleared. A non-null
        // entitlement afterwards shows that the timed reload ran.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1))
        waitFor { entitlements.entitlement != null }

        // The logout, logged, loads the device's entitlement again.
        main.authManager.logout()
        // After logout, the entitlement string equals the device's string saved at start, and
        // exactly one logout event is logged.
        waitFor { entitlements.entitlementString == device }
        assertEquals(1, ShadowLog.getLogsForTag("FirebaseAnalytics").count { it.msg.startsWith("event logout ") })
    }

    /**
     * The WebView root of the single child fragment of the fragment in amPianoContainer. It is
     * null when any step along that path is missing.
     */
    private fun template(main: MainActivity): WebView? =
        main.supportFragmentManager.findFragmentById(R.id.amPianoContainer)?.childFragmentManager?.fragments?.singleOrNull()?.view as WebView?

    private fun statuses(main: MainActivity) = rows(main).map { it.ieStatusTextView.text.toString() }
}
