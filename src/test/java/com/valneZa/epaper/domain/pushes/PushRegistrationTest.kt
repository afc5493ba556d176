package com.valneZa.epaper.domain.pushes

import android.content.Context
import android.content.Intent
import android.view.View
import ch.tdg.ePaper.R
import com.google.firebase.iid.FirebaseInstanceId
import com.valneZa.epaper.EPApplication
import com.valneZa.epaper.StandInServerRule
import com.valneZa.epaper.config.EPConstants
import com.valneZa.epaper.domain.firebase.EPaperFirebaseMessagingService
import com.valneZa.epaper.idle
import com.valneZa.epaper.launch
import com.valneZa.epaper.misc.preferences.PushPreferences
import com.valneZa.epaper.ui.activities.ContactActivity
import com.valneZa.epaper.ui.activities.MainActivity
import com.valneZa.epaper.ui.activities.SettingsActivity
import com.valneZa.epaper.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Token registration and the breaking-news subscription on the app's own graph, from the main
 * screen's start, at the stand-in server's push URLs that the remote config names.
 */
@RunWith(RobolectricTestRunner::class)
class PushRegistrationTest {

    @get:Rule
    val standIn = StandInServerRule()

    private val app = RuntimeEnvironment.getApplication() as EPApplication

    @Test
    fun theStartRegistersTheTokenAndSubscribesToBreakingNewsAndANewTokenIsRegistered() {
        val push = standIn.server.url() + "/push"
        val main = startMainScreen(""""pushSettings": {
            "androidAPNSReceiverManagerURL": "$push/register?lang=<lang>&deviceToken=<token>&enabled=<push_enabled>",
            "groupsSubscriptionURL": "$push/subscribe?deviceToken=<token>"}""")
        waitFor { app.initOnAppStart.pushManager.isPushesEnabled() }

        // The support mail tells the token that the push service took.
        main.menuNavigator.openContactsActivity()
        val contact = Robolectric.buildActivity(ContactActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        contact.requireViewById<View>(R.id.acEmailButton).performClick()
        val token = FirebaseInstanceId.getInstance().getToken("YOUR_FCM_SENDER_ID", "FCM")
        val mail = shadowOf(contact).nextStartedActivity.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(mail, "Push token: $token\n" in mail)
        // The app keeps a token as registered once the push server took it.
        val preferences = PushPreferences(app.getSharedPreferences(EPConstants.PUSH_TOKEN_PREFERENCE, Context.MODE_PRIVATE))
        assertEquals(token, preferences.getLastRegisteredPushToken())

        // A new token, handed to the service of the manifest's messaging event, goes to the push server.
        val service = app.packageManager.resolveService(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0)!!
        val newToken = Intent("com.google.firebase.messaging.NEW_TOKEN").setClassName(app, service.serviceInfo.name)
        Robolectric.buildService(EPaperFirebaseMessagingService::class.java, newToken.putExtra("token", "new-token")).create().startCommand(0, 1)
        waitFor { preferences.getLastRegisteredPushToken() == "new-token" }
    }

    @Test
    fun withoutPushSettingsTheSettingsHideThePushSwitch() {
        val main = startMainScreen()
        main.menuNavigator.openSettingsActivity()
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        assertEquals(View.GONE, settings.requireViewById<View>(R.id.asPushSettingContainer).visibility)
    }

    /** The main screen's start, which fetches the remote config of [members]. */
    private fun startMainScreen(vararg members: String): MainActivity {
        standIn.config(*members)
        val main = launch().get()
        idle()
        return main
    }
}
