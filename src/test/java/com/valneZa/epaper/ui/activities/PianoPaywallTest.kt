package com.valneZa.epaper.ui.activities

import android.content.Context
import android.os.Looper
import android.view.View
import android.webkit.WebView
import ch.tdg.ePaper.R
import ch.valneza.unity.piano.api.Piano
import ch.valneza.unity.piano.misc.JWTUtils
import com.celeraone.connector.sdk.C1Connector
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.valneZa.epaper.EPApplication
import com.valneZa.h24.epaper.databinding.ItemEdtionBinding
import io.piano.android.composer.Composer
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.epaper.EPaperStandInServer
import standin.epaper.EditionDataMaker

/**
 * The Piano paywall switched on by remote config, on the app's own graph: its entitlement from the
 * stand-in server and the Composer template over the main screen.
 */
@RunWith(RobolectricTestRunner::class)
class PianoPaywallTest {

    @get:Rule
    val folder = TemporaryFolder()

    private val app = RuntimeEnvironment.getApplication() as EPApplication
    private lateinit var server: EPaperStandInServer

    @Before
    fun setUp() {
        PDFViewActivity.isPDFViewActivityOpened = false
        val data = folder.newFolder("data")
        EditionDataMaker.make(data, "e1", "1", "2026-12-16", 2, 2, "p1", "3.00")
        server = EPaperStandInServer(data, 0).start()
        val entitlementUrl = "${server.url()}/piano/entitlement"
        setting(FirebaseRemoteConfig.SETTINGS_FILE_PROPERTY, """{"baseUrl": "${server.url()}", "pianoFBConfig": {"prod":
            {"aid": "AID", "enabled": true, "entitlementGhostUrl": "$entitlementUrl",
            "entitlementC1Url": "$entitlementUrl?tenant=[tenant]&c1uid=[c1uid]"}}}""")
        setting(C1Connector.ACCOUNTS_FILE_PROPERTY,
            """{"anna@example.ch": {"password": "secret", "id": "42", "first_name": "Anna", "last_name": "Muster"}}""")
        System.setProperty(Composer.PROPERTY_TEMPLATE_URL, "https://template.example/offer")
        app.initOnAppStart.firebaseRemoteConfigManager.fetchConfig()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(FirebaseRemoteConfig.SETTINGS_FILE_PROPERTY)
        System.clearProperty(C1Connector.ACCOUNTS_FILE_PROPERTY)
        System.clearProperty(Composer.PROPERTY_TEMPLATE_URL)
    }

    @Test
    fun theTemplateShowsOverTheEditionsAndItsLinksOpenTheLoginOrAPageOrCloseIt() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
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

        controller.pause().resume()
        waitFor { template(main) != null }
        main.onBackPressed()
        waitFor { template(main) == null }
        assertFalse(main.isFinishing)
    }

    @Test
    fun atStartTheEntitlementLoadsAndIsStoredAndRefreshedAndTheEditionsStayUnpaid() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val entitlements = Piano.providePianoEntitlementController()
        waitFor { entitlements.entitlement != null }
        assertEquals(mapOf("hasSubscription" to "no", "adFree" to "no", "epaper" to "no"), entitlements.entitlement?.customVars)
        val stored = app.getSharedPreferences("OIDCPrefs", Context.MODE_PRIVATE).getString("piano_entitlement", null)
        assertEquals(entitlements.entitlementString, stored)
        waitFor { statuses(main) == listOf("3.00") }

        val bar = main.binding.amLoginBar
        bar.loginbarLoginButton.performClick()
        bar.loginbarUserNameEditText.setText("anna@example.ch")
        bar.loginbarUserPasswordEditText.setText("secret")
        bar.loginbarBigLoginButton.performClick()
        waitFor { JWTUtils.decoded(entitlements.entitlementString!!)!!.contains("\"user\":\"42\"") }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("3.00"), statuses(main))

        // Reloaded shortly before it expires (an hour).
        entitlements.clearEntitlement()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1))
        waitFor { entitlements.entitlement != null }
    }

    private fun template(main: MainActivity): WebView? =
        main.supportFragmentManager.findFragmentById(R.id.amPianoContainer)?.childFragmentManager?.fragments?.singleOrNull()?.view as WebView?

    private fun statuses(main: MainActivity): List<String> {
        val list = main.binding.amRecyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        return (0 until list.childCount).map { ItemEdtionBinding.bind(list.getChildAt(it)).ieStatusTextView.text.toString() }
    }

    private fun setting(property: String, json: String) {
        System.setProperty(property, folder.newFile().apply { writeText(json) }.path)
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
