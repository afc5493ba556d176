package com.valneZa.epaper.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import ch.tdg.ePaper.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
import standin.epaper.EPaperStandInServer
import standin.epaper.EditionDataMaker

/**
 * The app started from its launcher activity, with the application of the manifest and its graph.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var server: EPaperStandInServer

    @Before
    fun setUp() {
        val data = folder.newFolder("data")
        EditionDataMaker.make(data, "e1", "1", "2026-12-17", 1, 1, "p1", "4.20")
        server = EPaperStandInServer(data, 0).start()
        val config = folder.newFile("remote-config.json").apply { writeText("""{"baseUrl": "${server.url()}"}""") }
        System.setProperty(FirebaseRemoteConfig.SETTINGS_FILE_PROPERTY, config.path)
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(FirebaseRemoteConfig.SETTINGS_FILE_PROPERTY)
    }

    @Test
    fun coldStartOpensTheIntroWhoseLastPageAndSkipLeadToTheMainScreen() {
        val next = start()
        assertEquals(IntroActivity::class.java.name, next.component?.className)

        // A tap on a page's image is "next"; on the last of the three pages it leaves.
        val intro = Robolectric.buildActivity(IntroActivity::class.java, next).setup().get()
        val pager = intro.requireViewById<ViewPager>(R.id.aiViewPager)
        repeat(2) { pager.getChildAt(0).requireViewById<View>(R.id.ivIntroImageView).performClick() }
        assertEquals(2, pager.currentItem)
        assertNull(shadowOf(intro).nextStartedActivity)
        pager.getChildAt(0).requireViewById<View>(R.id.ivIntroImageView).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(intro).nextStartedActivity.component?.className)
        assertTrue(intro.isFinishing)

        val skipped = Robolectric.buildActivity(IntroActivity::class.java, next).setup().get()
        skipped.requireViewById<ViewPager>(R.id.aiViewPager).getChildAt(0).requireViewById<View>(R.id.ivSkipButtonView).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(skipped).nextStartedActivity.component?.className)
        assertTrue(skipped.isFinishing)
    }

    @Test
    fun secondStartOpensTheMainScreenWithTheServersEditions() {
        start()
        val next = start()
        assertEquals(MainActivity::class.java.name, next.component?.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        repeat(100) {
            if ("4.20" !in texts(main.window.decorView)) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
        assertTrue(texts(main.window.decorView).toString(), "4.20" in texts(main.window.decorView))
    }

    /** Starts the manifest's launcher activity; answers the activity that it starts. */
    private fun start(): Intent {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        Robolectric.buildActivity(Class.forName(launch.component!!.className).asSubclass(Activity::class.java), launch).setup()
        return shadowOf(app).nextStartedActivity
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
