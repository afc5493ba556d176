/*
 * Turns an incoming push payload into a system tray notification that opens MainActivity.
 * handlePush reads the "alert" entry and, if it is present, passes it to showPushInSystemTray.
 * That method makes sure the channel exists before building the notification, so the channel ID
 * given to the builder is valid on API 26+. The post time gives each notification its ID, which is
 * also the PendingIntent request code.
 */
package com.valneZa.epaper.domain.pushes

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import ch.tdg.ePaper.R
import com.valneZa.epaper.ui.activities.MainActivity
import javax.inject.Inject

class SystemNotificationManager @Inject constructor( private val context: Context) {
    companion object {
        private const val ALERT_KEY = "alert"
        private const val CHANNEL_ID = "EPaperChannelID"
    }

    /**
     * Creating a channel whose ID already exists does not add a second channel, so this can run on
     * every push.
     */
    private fun createNotificationChannelIfNeeded(notificationManager: NotificationManager) {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = context.getString(R.string.EPaper)
            val channel = NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT)
            channel.enableLights(true)
            channel.lightColor = Color.RED
            channel.enableVibration(true)

            notificationManager.createNotificationChannel(channel)
        }
    }

    private fun getSmallIcon(): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            R.drawable.ic_silhouette
        } else {
            R.mipmap.ic_launcher
        }
    }

    private fun showPushInSystemTray(pushBody: String) {
        val postTime = System.currentTimeMillis()

        // toInt keeps only the low 32 bits of the milliseconds. Two pushes posted in the same
        // millisecond get the same ID, and the second replaces the first in the tray.
        val notificationId = postTime.toInt()

        val intent = Intent(context, MainActivity::class.java)

        // NEW_TASK is needed because the context may not be an activity, and CLEAR_TASK makes the
        // tap start MainActivity in a fresh task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

        // A request code for each notification stops FLAG_UPDATE_CURRENT from overwriting the
        // intent held by an earlier notification.
        val pendingIntent = PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        createNotificationChannelIfNeeded(notificationManager)

        // setDefaults only takes effect below API 26; from API 26 on, lights and vibration come
        // from the channel. The content text shows the collapsed line, and BigTextStyle shows the
        // whole body when expanded.
        val pushNotificationBuilder = NotificationCompat.Builder(context, CHANNEL_ID)
                .setWhen(postTime)
                .setDefaults(
                        Notification.DEFAULT_LIGHTS or Notification.DEFAULT_VIBRATE or Notification.DEFAULT_SOUND)
                .setSmallIcon(getSmallIcon())
                .setAutoCancel(true)
                .setColor(ContextCompat.getColor(context, R.color.base_color))
                .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                .setContentText(pushBody)
                .setContentIntent(pendingIntent)
                .setStyle(NotificationCompat.BigTextStyle().bigText(pushBody))
        pushNotificationBuilder.setContentTitle(context.getString(R.string.app_name))

        notificationManager.notify(notificationId, pushNotificationBuilder.build())
    }

    /**
     * Other keys are ignored, and a map without "alert" shows nothing.
     */
    fun handlePush(pushMap: Map<String, String>) {
        pushMap[ALERT_KEY]?.let { pushBody ->
                showPushInSystemTray(pushBody)
        }
    }
}
