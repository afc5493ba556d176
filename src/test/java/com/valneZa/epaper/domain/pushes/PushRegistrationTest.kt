package com.valneZa.epaper.domain.pushes

import android.content.Intent
import android.os.Looper
import android.view.View
import ch.tdg.ePaper.R
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.valneZa.epaper.EPApplication
import com.valneZa.epaper.ui.activities.ContactActivity
import com.valneZa.epaper.ui.activities.MainActivity
import com.valneZa.epaper.ui.activities.SettingsActivity
import org.junit.After
import org.junit.Assert.assertEquals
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

/**
 * Token registration and the breaking-news subscription on the app's own graph, from the main
 * screen's start, at the stand-in server's push URLs that the remote config names.
 */
@RunWith(RobolectricTestRunner::class)
class PushRegistrationTest {

    @get:Rule
    val folder = TemporaryFolder()

    private val app = RuntimeEnvironment.getApplication() as EPApplication
    private lateinit var server: EPaperStandInServer

    @Before
    fun setUp() {
        server = EPaperStandInServer(folder.newFolder("data"), 0).start()
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(FirebaseRemoteConfig.SETTINGS_FILE_PROPERTY)
    }

    @Test
    fun theStartRegistersTheTokenAndSubscribesToBreakingNews() {
        val push = server.url() + "/push"
        val main = startMainScreen("""{"baseUrl": "${server.url()}", "pushSettings": {
            "androidAPNSReceiverManagerURL": "$push/register?lang=<lang>&deviceToken=<token>&enabled=<push_enabled>",
            "groupsSubscriptionURL": "$push/subscribe?deviceToken=<token>"}}""")
        waitFor { app.initOnAppStart.pushManager.isPushesEnabled() }

        // The support mail tells the token that the push service took.
        main.menuNavigator.openContactsActivity()
        val contact = Robolectric.buildActivity(ContactActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        contact.requireViewById<View>(R.id.acEmailButton).performClick()
        val token = FirebaseInstanceId.getInstance().getToken("YOUR_FCM_SENDER_ID", "FCM")
        val mail = shadowOf(contact).nextStartedActivity.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(mail, "Push token: $token\n" in mail)
    }

    @Test
    fun withoutPushSettingsTheSettingsHideThePushSwitch() {
        val main = startMainScreen("""{"baseUrl": "${server.url()}"}""")
        main.menuNavigator.openSettingsActivity()
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        assertEquals(View.GONE, settings.requireViewById<View>(R.id.asPushSettingContainer).visibility)
    }

    /** The main screen's start, which fetches [config] as the remote config. */
    private fun startMainScreen(config: String): MainActivity {
        System.setProperty(FirebaseRemoteConfig.SETTINGS_FILE_PROPERTY, folder.newFile("remote-config.json").apply { writeText(config) }.path)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    private fun waitFor(condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(25)
        }
        check(condition()) { "timed out" }
    }
}
