/*
 * Drives the app through a launch, a login and an edition tap on its real graph. It then reads
 * back the analytics events that Robolectric's log caught under the FirebaseAnalytics tag. setUp
 * serves one edition, turns the paywall off by remote config and calls accounts() before each
 * test. The test checks, step by step, how many events of each name were logged and which login
 * and subscription parameters they carry.
 */
package com.valneZa.epaper.domain.analytics

import com.valneZa.epaper.StandInServerRule
import com.valneZa.epaper.launch
import com.valneZa.epaper.ui.activities.PDFViewActivity
import com.valneZa.epaper.rows
import com.valneZa.epaper.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import standin.epaper.EditionDataMaker

/**
 * The analytics events of the app's own graph and screens, as the analytics stand-in logs them.
 */
@RunWith(RobolectricTestRunner::class)
class StatisticsTest {

    @get:Rule
    val standIn = StandInServerRule()

    @Before
    fun setUp() {
        EditionDataMaker.make(standIn.data, "e1", "1", "2026-12-16", 1, 1, "p1", "3.00")
        standIn.config(""""paywallDisabledStatus": "1"""")
        standIn.accounts()
    }

    /** The parameters of each event NAME that the analytics stand-in logged. */
    private fun events(name: String) = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }.filter { it.startsWith("event $name Bundle") }

    /**
     * Passes when every parameter is a substring of the logged event line. The whole line is the
     * failure message, so a mismatch shows what was actually sent.
     */
    private fun assertHas(event: String, vararg parameters: String) = assertTrue(event, parameters.all { it in event })

    @Test
    fun aMainScreenVisitAndAnEditionOpenedAfterALoginAreSentWithTheUserStatus() {
        val main = launch().get()
        assertHas(events("app_open").single(), "login_status=logged_out", "user_substatus=unsubscribed", "app_name_ga=TDG")
        assertHas(events("custom_screen_view").single(), "custom_screen_view=home", "category=Front")
        // This launch event is not yet logged when launch returns. The test waits for one to
        // appear, then requires exactly one.
        waitFor { events("tamedia_app_open").isNotEmpty() }
        assertHas(events("tamedia_app_open").single(), "login_status=logged_out", "app_name=TDG")

        main.authManager.loginUser("anna@muster.example", "secret") {}
        // The tap waits for both the login and the single row, so the edition event below carries
        // the logged-in status.
        waitFor { main.authManager.isUserLoggedIn && rows(main).size == 1 }
        rows(main)[0].root.performClick()
        // Index 0 is the home view from launch, so the second screen view is the edition's.
        waitFor { events("custom_screen_view").size == 2 }
        val edition = events("custom_screen_view")[1]
        // After the login, the edition event carries logged_in and c1_id, and the next line
        // requires that tamedia_id stays absent.
        assertHas(edition, "custom_screen_view=edition", "date=2026-12-16", "login_status=logged_in", "c1_id=42")
        assertFalse(edition, "tamedia_id" in edition)

        // The viewer that the edition opens is the app's second screen: no second app open.
        Robolectric.buildActivity(PDFViewActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        // The app_open count is still the one from launch.
        assertEquals(1, events("app_open").size)
    }
}
