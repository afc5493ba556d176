/*
 * Drives the app from the launcher activity named in its manifest, under Robolectric, and checks
 * where each start leads. A cold start leads to IntroActivity, whose pages are left by three image
 * taps or by the skip button, and both ways lead to MainActivity. A later start leads straight to
 * MainActivity, which shows the server's edition. setUp writes one edition and the config before
 * any test starts the app. start() builds the launcher activity and returns the intent that
 * activity started; Robolectric only records that intent, so each test builds the next screen
 * itself from it.
 */
package com.valneZa.epaper.ui.activities

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.viewpager.widget.ViewPager
import ch.tdg.ePaper.R
import com.valneZa.epaper.StandInServerRule
import com.valneZa.epaper.texts
import com.valneZa.epaper.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
 * The app started from its launcher activity, with the application of the manifest and its graph.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @get:Rule
    val standIn = StandInServerRule()

    @Before
    fun setUp() {
        // The price 4.20 of e1 is the text the second test waits for on the main screen.
        EditionDataMaker.make(standIn.data, "e1", "1", "2026-12-17", 1, 1, "p1", "4.20")
        standIn.config()
    }

    @Test
    fun coldStartOpensTheIntroWhoseLastPageAndSkipLeadToTheMainScreen() {
        // The intent is kept so that the intro can be built twice below, once for paging and once
        // for skipping.
        val next = start()
        assertEquals(IntroActivity::class.java.name, next.component?.className)

        // A tap on a page's image is "next"; on the last of the three pages it leaves.
        val intro = Robolectric.buildActivity(IntroActivity::class.java, next).setup().get()
        val pager = intro.requireViewById<ViewPager>(R.id.aiViewPager)
        // Two taps move the pager from page 0 to page 2, the last of its three pages.
        repeat(2) { pager.getChildAt(0).requireViewById<View>(R.id.ivIntroImageView).performClick() }
        assertEquals(2, pager.currentItem)
        // Nothing is started before the third tap, so only the tap on the last page leaves the
        // intro.
        assertNull(shadowOf(intro).nextStartedActivity)
        pager.getChildAt(0).requireViewById<View>(R.id.ivIntroImageView).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(intro).nextStartedActivity.component?.className)
        assertTrue(intro.isFinishing)

        // A second intro, built from the same intent, checks the skip button on its first page,
        // with no paging.
        val skipped = Robolectric.buildActivity(IntroActivity::class.java, next).setup().get()
        skipped.requireViewById<ViewPager>(R.id.aiViewPager).getChildAt(0).requireViewById<View>(R.id.ivSkipButtonView).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(skipped).nextStartedActivity.component?.className)
        assertTrue(skipped.isFinishing)
    }

    @Test
    fun secondStartOpensTheMainScreenWithTheServersEditions() {
        start()
        // The first start() only runs the cold start that leads to the intro; the second start in
        // the same app must lead to MainActivity.
        val next = start()
        assertEquals(MainActivity::class.java.name, next.component?.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        waitFor { "4.20" in texts(main) }
    }

    /** Starts the manifest's launcher activity; answers the activity that it starts. */
    private fun start(): Intent {
        val app = RuntimeEnvironment.getApplication()
        // The launcher activity is read from the manifest rather than named here, and the !! fails
        // the test if the manifest declares none.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        Robolectric.buildActivity(Class.forName(launch.component!!.className).asSubclass(Activity::class.java), launch).setup()
        // The intent is read from the application's shadow; nextStartedActivity removes it, so
        // each call returns only what this start launched.
        return shadowOf(app).nextStartedActivity
    }
}
