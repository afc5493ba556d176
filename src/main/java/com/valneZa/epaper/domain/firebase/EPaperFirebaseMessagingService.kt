/*
 * Passes Firebase Cloud Messaging callbacks to the app's push classes: the data map of a received
 * message goes to the notification manager, and a new token goes to the token manager.
 */
package com.valneZa.epaper.domain.firebase

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.valneZa.epaper.EPApplication
import com.valneZa.epaper.domain.pushes.PushTokenManager
import com.valneZa.epaper.domain.pushes.SystemNotificationManager
import javax.inject.Inject

/**
 * A received push becomes a system notification; a new token goes to the push token listeners.
 */
class EPaperFirebaseMessagingService : FirebaseMessagingService() {

    @Inject
    lateinit var pushTokenManager: PushTokenManager

    @Inject
    lateinit var systemNotificationManager: SystemNotificationManager

    override fun onCreate() {
        super.onCreate()
        // Injection must come first because both callbacks read the lateinit fields, which would
        // throw if still unset.
        EPApplication.get().appComponent.inject(this)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        // Only the data map is passed on; any notification part of the message is not read here.
        systemNotificationManager.handlePush(message.data)
    }

    override fun onNewToken(token: String) {
        pushTokenManager.pushTokenRefreshed(token)
    }
}
