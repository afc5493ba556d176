/*
 * Checks the screens reached from MainActivity's side menu (archive, purchase, settings, hidden
 * settings, paywall info, contact, the FAQ browser and the register page), as well as the demo
 * screen, under Robolectric. open() lays out the side menu, taps the row whose text begins with
 * the title, and builds the screen from the intent that MainActivity started. Robolectric only
 * records that start and does not run it. started() does the same for a screen started from
 * another screen. setUp writes e1 in this month and e2 in the month before, so each archive month
 * lists one edition, and the two are told apart by their prices, 4.20 and 3.10. config() always
 * puts pushSettings at the server's /push path, followed by any members that a test adds.
 */
package com.valneZa.epaper.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ch.tdg.ePaper.R
import com.jakewharton.processphoenix.PhoenixActivity
import com.valneZa.epaper.EPApplication
import com.valneZa.epaper.StandInServerRule
import com.valneZa.epaper.data.models.local.PurchaseModel
import com.valneZa.epaper.launch
import com.valneZa.epaper.layOut
import com.valneZa.epaper.rows
import com.valneZa.epaper.texts
import com.valneZa.epaper.waitFor
import java.io.File
import java.time.Duration
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.epaper.EditionDataMaker

/**
 * The screens opened from the side menu of the main screen that the launcher opens, each started
 * from the intent that the app starts it with, on the stand-in server that the remote config names.
 */
@RunWith(RobolectricTestRunner::class)
class OtherScreensTest {

    @get:Rule
    val standIn = StandInServerRule()

    private val app = RuntimeEnvironment.getApplication()
    /**
     * The first day of the current month. e1 is dated to it and e2 one month earlier, so the two
     * fall into different archive months whatever day the test runs on.
     */
    private val thisMonth = LocalDate.now().withDayOfMonth(1)

    @Before
    fun setUp() {
        EditionDataMaker.make(standIn.data, "e1", "1", "$thisMonth", 1, 1, "p1", "4.20")
        EditionDataMaker.make(standIn.data, "e2", "1", "${thisMonth.minusMonths(1)}", 1, 1, "p2", "3.10")
        config()
    }

    /** The remote config: the push settings on the server, and the JSON [members]. */
    private fun config(vararg members: String) {
        // The push URLs are built on the server's own address under /push. Members passed by
        // callers follow pushSettings in the same config.
        val push = standIn.server.url() + "/push"
        standIn.config(""""pushSettings": {
            "androidAPNSReceiverManagerURL": "$push/register?lang=<lang>&deviceToken=<token>&enabled=<push_enabled>",
            "groupsSubscriptionURL": "$push/subscribe?deviceToken=<token>",
            "groupsGetListURL": "$push/groups?deviceToken=<token>"}""", *members)
    }

    @Test
    fun archiveListsTheChosenMonthAndAnUnpaidEditionEndsUnpaidOnThePurchaseScreen() {
        // The archive opens on the current month, so it lists only e1 (4.20).
        val archive = open(launch().get(), "Archive")
        waitFor { "4.20" in texts(archive) }
        assertFalse("3.10" in texts(archive))

        // The previous-month arrow switches to e2's month.
        archive.requireViewById<View>(R.id.aaMonthDataSwitcher).requireViewById<View>(R.id.dsPreviousTextView).performClick()
        waitFor { "3.10" in texts(archive) }
        assertFalse("4.20" in texts(archive))

        // An edition not paid for opens the purchase screen for request 100.
        itemWithText(archive, "3.10").performClick()
        // An unpaid edition is started for result with request code 100, and its PurchaseModel
        // extra carries e2's edition id and product id.
        val started = waitForStarted(archive)
        assertEquals(100, started.requestCode)
        val model = started.intent.getSerializableExtra(PurchaseActivity.PURCHASE_MODEL) as PurchaseModel
        assertEquals("e2" to "p2", model.editionId to model.productId)

        val purchase = Robolectric.buildActivity(PurchaseActivity::class.java, started.intent).setup().get()
        assertTrue("3.10" in texts(purchase))
        purchase.requireViewById<View>(R.id.apBuyEditionButton).performClick()
        // The purchase does not complete here. The screen shows PurchaseNotCompleted, stays open,
        // and keeps RESULT_CANCELED as its result.
        waitFor { purchase.getString(R.string.PurchaseNotCompleted) in texts(purchase) }
        assertFalse(purchase.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(purchase).resultCode)

        // A month that fails to load lists nothing.
        standIn.server.stop()
        // The next-month arrow goes back to the current month while the server is stopped. The
        // progress bar being gone marks the end of the failed load.
        archive.requireViewById<View>(R.id.aaMonthDataSwitcher).requireViewById<View>(R.id.dsNextTextView).performClick()
        waitFor { archive.requireViewById<View>(R.id.aaProgressBar).visibility == View.GONE }
        assertFalse("3.10" in texts(archive))
    }

    @Test
    fun settingsDeleteTheStoredEditionsAndSwitchPush() {
        // An edition stored by its download from the main screen, the paywall disabled by the remote config.
        config(""""paywallDisabledStatus": "1"""")
        val main = launch().get()
        waitFor { rows(main).size == 2 }
        rows(main)[0].root.performClick()
        waitFor { rows(main)[0].ieStatusTextView.text.toString() == "Read" }
        val settings = open(main, "Settings")
        val space = settings.requireViewById<TextView>(R.id.asSpaceValueTextView)
        // The text is passed as the failure message. One edition, e1, is stored.
        assertTrue(space.text.toString(), space.text.startsWith("1 editions"))

        // The list of downloaded editions is read in the background.
        waitFor { settings.requireViewById<View>(R.id.asDeleteTextView).performClick(); !File(app.cacheDir, "editions/e1").exists() }
        // Once e1's folder is gone, the space line counts 0 editions.
        assertTrue(space.text.toString(), space.text.startsWith("0 editions"))

        val push = settings.requireViewById<CompoundButton>(R.id.asPushSwitcher)
        // The expected state is the opposite of the switch's current one, so the test holds
        // whichever way the switch starts.
        val on = !push.isChecked
        push.performClick()
        val status = if (on) R.string.SettingsPushOn else R.string.SettingsPushOff
        waitFor { settings.getString(status) in texts(settings) }
        assertEquals(on, push.isChecked)
        assertTrue(push.isEnabled)
    }

    @Test
    fun quickTapsOnTheHeaderUnlockTheHiddenSettingsWhoseSwitchSavesItsFlagAndRestartsTheApp() {
        val preferences = EPApplication.get().appComponent.customPreferences
        val main = launch()
        val settings = open(main.get(), "Settings")
        val header = settings.requireViewById<View>(R.id.asHeaderTextView)
        val entry = settings.requireViewById<View>(R.id.asHiddenSettingsView)
        // Taps too slow to unlock: the count starts again after the pause.
        repeat(6) { header.performClick() }
        // Three seconds of main-looper time separate the two runs of six taps, so they do not add
        // up to seven quick taps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        repeat(6) { header.performClick() }
        assertEquals(View.GONE, entry.visibility)
        // The seventh quick tap in a row shows the hidden-settings entry.
        header.performClick()
        assertEquals(View.VISIBLE, entry.visibility)

        // Back on the main screen, its side menu offers the UI logger; the settings keep the entry.
        main.pause().stop()
        main.restart().resume()
        assertTrue(menuRows(main.get()).any { main.get().getString(R.string.UILoggerOn) in texts(it) })
        val again = open(main.get(), "Settings")
        again.requireViewById<View>(R.id.asHiddenSettingsView).performClick()
        val hidden = started(again)

        val staging = hidden.requireViewById<CompoundButton>(R.id.ahsPianoStagingSwitch)
        val on = !staging.isChecked
        // Cleared so that the peek below sees only what the switch starts.
        shadowOf(app).clearNextStartedActivities()
        staging.performClick()
        // The flag is saved at once, but nothing is started yet.
        assertEquals(on, preferences.isPianoStaging)
        assertEquals(null, shadowOf(app).peekNextStartedActivity())

        // After 1.2 seconds of main-looper time, the app has started ProcessPhoenix's
        // PhoenixActivity. It must resolve through the manifest and carry a single restart intent,
        // for MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200))
        val rebirth = shadowOf(app).nextStartedActivity
        assertEquals(PhoenixActivity::class.java.name, rebirth.component?.className)
        assertNotNull(app.packageManager.resolveActivity(rebirth, 0))
        val restart = rebirth.getParcelableArrayListExtra<Intent>("phoenix_restart_intents")!!.single()
        assertEquals(MainActivity::class.java.name, restart.component?.className)
    }

    @Test
    fun contactStartsAMailToSupport() {
        val contact = open(launch().get(), "Contact")
        // The address is read from the button's own text. It must be the only EXTRA_EMAIL
        // recipient of a SENDTO intent whose URI is a bare mailto:.
        val address = contact.requireViewById<TextView>(R.id.acEmailButton).text.toString()
        contact.requireViewById<View>(R.id.acEmailButton).performClick()

        val mail = shadowOf(contact).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:", mail.dataString)
        assertEquals(listOf(address), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
    }

    @Test
    fun browserLoadsItsLinkAndClosesOnAPaywallHost() {
        val browser = open(launch().get(), "FAQ")
        val webView = browser.requireViewById<WebView>(R.id.awWebView)
        val client = shadowOf(webView).webViewClient
        // The browser loads exactly the link it was started with.
        assertEquals(browser.intent.getStringExtra(SimpleWebViewActivity.WEB_VIEW_LINK_KEY), shadowOf(webView).lastLoadedUrl)

        assertFalse(client.shouldOverrideUrlLoading(webView, "https://www.muster.example/page"))
        assertFalse(browser.isFinishing)
        assertTrue(client.shouldOverrideUrlLoading(webView, "app://inapp_offers"))
        assertTrue(browser.isFinishing)
    }

    @Test
    fun paywallInfoFromTheHiddenSettingsShowsThePaywallSetup() {
        val settings = open(launch().get(), "Settings")
        // Seven quick taps unlock the entry without a pause between them.
        repeat(7) { settings.requireViewById<View>(R.id.asHeaderTextView).performClick() }
        settings.requireViewById<View>(R.id.asHiddenSettingsView).performClick()
        val hidden = started(settings)
        // The staging switch is clicked before paywall info is opened, and the info then reads
        // staging for Piano and prod for OIDC.
        hidden.requireViewById<View>(R.id.ahsPianoStagingSwitch).performClick()
        hidden.requireViewById<View>(R.id.ahsPianoDebugTextView).performClick()
        val info = started(hidden)
        assertEquals("staging", info.requireViewById<TextView>(R.id.apiPianoTypeTextView).text.toString())
        assertEquals("prod", info.requireViewById<TextView>(R.id.apiOIDCTypeTextView).text.toString())
        val text = info.requireViewById<TextView>(R.id.apiPaywallInfoTextView).text.toString()
        assertTrue(text, "C1 Type: Production" in text)
    }

    @Test
    fun theMenusRegisterEntryOpensTheRegisterPage() {
        val page = open(launch().get(), "Register")
        val link = page.intent.getStringExtra(SimpleWebViewActivity.WEB_VIEW_LINK_KEY)!!
        // The link is also the failure message, so a wrong link shows in the report.
        assertTrue(link, link.startsWith("https://login.") && "/register/email?origin=app&creid=" in link)
    }

    @Test
    fun demoListsTheServersEditionsWithTheLastOneFree() {
        // The config of an earlier run is active from the start: the screen loads before the app's own fetch.
        standIn.fetchConfig()
        // Built directly, with no intent, rather than from the menu.
        val demo = Robolectric.buildActivity(DemoActivity::class.java).setup().get()
        waitFor { "4.20" in texts(demo) && "Download" in texts(demo) }
        // Only e1 is listed, with a Download label; e2 at 3.10 is not.
        assertFalse("3.10" in texts(demo))
    }

    /** The rows of the side menu of [main], opened by its button, laid out. */
    private fun menuRows(main: MainActivity): List<View> {
        main.binding.amMenuImageView.performClick()
        val menu = main.binding.amMenuView
        // The menu is laid out before its child views are read as rows.
        layOut(menu, 800)
        return (0 until menu.childCount).map { menu.getChildAt(it) }
    }

    /** Taps the side menu's entry whose title begins with [title] and answers the screen that it starts. */
    private fun open(main: MainActivity, title: String): Activity {
        val entry = menuRows(main).first { row -> texts(row).any { it.startsWith(title) } }
        // Cleared so that started() picks up only the intent this tap starts.
        shadowOf(app).clearNextStartedActivities()
        (entry.findViewById<View>(R.id.imSelectableView) ?: entry).performClick()
        return started(main)
    }

    /** The screen that [activity] started, built from the intent that it started it with. */
    private fun started(activity: Activity): Activity {
        val intent = waitForStarted(activity).intent
        // The screen's class is taken from the intent's component, so any screen type can be built
        // this way.
        return Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
    }

    /**
     * Peeks until a start is recorded, then takes it with nextStartedActivityForResult, which
     * keeps both the intent and the request code.
     */
    private fun waitForStarted(activity: Activity) = shadowOf(activity).run {
        waitFor { peekNextStartedActivityForResult() != null }
        nextStartedActivityForResult
    }

    private fun itemWithText(activity: Activity, text: String): View {
        // Only the list's current child views are searched, so the item must be on screen.
        val list = activity.requireViewById<RecyclerView>(R.id.aaRecyclerView)
        return (0 until list.childCount).map { list.getChildAt(it) }.first { text in texts(it) }
    }
}
