package com.valneZa.epaper.domain.pushes

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.google.firebase.messaging.RemoteMessage
import com.valneZa.epaper.domain.firebase.EPaperFirebaseMessagingService
import com.valneZa.epaper.ui.activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SystemNotificationTest {

    @Test
    fun aPushWithAnAlertBecomesANotificationThatOpensTheMainScreen() {
        val application = RuntimeEnvironment.getApplication()
        val notifications = shadowOf(application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val service = Robolectric.buildService(EPaperFirebaseMessagingService::class.java).create().get()

        service.onMessageReceived(RemoteMessage(mapOf("title" to "no alert")))
        assertEquals(0, notifications.allNotifications.size)

        service.onMessageReceived(RemoteMessage(mapOf("alert" to "Breaking news")))
        val notification = notifications.allNotifications.single()
        assertEquals("Breaking news", shadowOf(notification).contentText)
        val intent = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, intent.component?.className)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.flags)
    }
}
