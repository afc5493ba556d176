package com.valneZa.epaper.domain.analytics

import android.os.Looper
import android.view.View
import com.celeraone.connector.sdk.C1Connector
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.valneZa.epaper.EPApplication
import com.valneZa.epaper.ui.activities.MainActivity
import com.valneZa.epaper.ui.activities.PDFViewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import standin.epaper.EPaperStandInServer
import standin.epaper.EditionDataMaker

/**
 * The analytics events of the app's own graph and screens, as the analytics stand-in logs them.
 */
@RunWith(RobolectricTestRunner::class)
class StatisticsTest {

    @get:Rule
    val folder = TemporaryFolder()

    private val app = RuntimeEnvironment.getApplication() as EPApplication
    private lateinit var server: EPaperStandInServer

    @Before
    fun setUp() {
        PDFViewActivity.isPDFViewActivityOpened = false
        val data = folder.newFolder("data")
        EditionDataMaker.make(data, "e1", "1", "2026-12-16", 1, 1, "p1", "3.00")
        server = EPaperStandInServer(data, 0).start()
        System.setProperty(FirebaseRemoteConfig.SETTINGS_FILE_PROPERTY,
            folder.newFile().apply { writeText("""{"baseUrl": "${server.url()}"}""") }.path)
        System.setProperty(C1Connector.ACCOUNTS_FILE_PROPERTY, folder.newFile().apply {
            writeText("""{"anna@example.ch": {"password": "secret", "id": "42", "first_name": "Anna", "last_name": "Muster"}}""")
        }.path)
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(FirebaseRemoteConfig.SETTINGS_FILE_PROPERTY)
        System.clearProperty(C1Connector.ACCOUNTS_FILE_PROPERTY)
    }

    /** The parameters of each event NAME that the analytics stand-in logged. */
    private fun events(name: String) = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }.filter { it.startsWith("event $name Bundle") }

    private fun assertHas(event: String, vararg parameters: String) = assertTrue(event, parameters.all { it in event })

    @Test
    fun aMainScreenVisitAndAnEditionOpenedAfterALoginAreSentWithTheUserStatus() {
        app.editionStatusManager.demoEditionId = "p1"
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertHas(events("app_open").single(), "login_status=logged_out", "user_substatus=unsubscribed", "app_name_ga=TDG")
        assertHas(events("custom_screen_view").single(), "custom_screen_view=home", "category=Front")
        waitFor { events("tamedia_app_open").isNotEmpty() }
        assertHas(events("tamedia_app_open").single(), "login_status=logged_out", "app_name=TDG")

        main.authManager.loginUser("anna@example.ch", "secret") {}
        val list = main.binding.amRecyclerView
        waitFor {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 4000)
            main.authManager.isUserLoggedIn && list.childCount == 1
        }
        list.getChildAt(0).performClick()
        waitFor { events("custom_screen_view").size == 2 }
        val edition = events("custom_screen_view")[1]
        assertHas(edition, "custom_screen_view=edition", "date=2026-12-16", "login_status=logged_in", "c1_id=42")
        assertFalse(edition, "tamedia_id" in edition)

        // The viewer that the edition opens is the app's second screen: no second app open.
        Robolectric.buildActivity(PDFViewActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        assertEquals(1, events("app_open").size)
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
