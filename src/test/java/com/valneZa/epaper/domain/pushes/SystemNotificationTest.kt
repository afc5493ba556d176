/*
 * Delivers pushes by starting the service that the manifest registers for the messaging event. It
 * then checks, through Robolectric's shadow of the notification manager, that only a push with an
 * alert key posts a notification, and that the notification opens MainActivity in a fresh task.
 * The intent saved in the notification then builds MainActivity, which must stay open and show the
 * EPaper text.
 */
package com.valneZa.epaper.domain.pushes

import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import ch.tdg.ePaper.R
import com.valneZa.epaper.StandInServerRule
import com.valneZa.epaper.idle
import com.valneZa.epaper.texts
import com.valneZa.epaper.ui.activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SystemNotificationTest {

    @get:Rule
    val standIn = StandInServerRule()

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aPushWithAnAlertBecomesANotificationThatOpensTheMainScreen() {
        // The shadow records every notification posted during the test.
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        push("title" to "no alert")
        // A push with a title but no alert posts nothing.
        assertEquals(0, notifications.allNotifications.size)

        push("alert" to "Breaking news")
        val notification = notifications.allNotifications.single()
        assertEquals("Breaking news", shadowOf(notification).contentText)
        // savedIntent is the intent inside the pending intent that a tap on the notification
        // fires.
        val intent = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, intent.component?.className)
        // Exactly these two flags: the tap clears any existing task and starts a new one.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.flags)

        // The config is served before the main screen is built from the notification's intent.
        standIn.config()
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        idle()
        assertFalse(main.isFinishing)
        assertTrue(main.getString(R.string.EPaper) in texts(main))
    }

    /** A push as it arrives: the messaging event with [data] started at the service of the manifest. */
    private fun push(vararg data: Pair<String, String>) {
        val intent = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName)
        // The service class is looked up from the manifest rather than named, so the push follows
        // whatever service the app registers for the action.
        val service = app.packageManager.resolveService(intent, 0)!!.serviceInfo.name
        // Each pair becomes a string extra on the intent, as push data arrives.
        data.forEach { (key, value) -> intent.putExtra(key, value) }
        // setClassName makes the intent explicit for the resolved service. create then
        // startCommand delivers it, like a started service.
        Robolectric.buildService(Class.forName(service).asSubclass(Service::class.java), intent.setClassName(app, service))
            .create().startCommand(0, 1)
    }
}
