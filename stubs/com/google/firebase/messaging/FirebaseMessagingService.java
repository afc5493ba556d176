// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService. There is no push service here:
// a push arrives as an Intent with the action "com.google.firebase.MESSAGING_EVENT" started at the
// service (by a run or a test, as the push service's client would); its string extras become the
// data map of the RemoteMessage handed to onMessageReceived. A new token arrives the same way, as an
// Intent with the action "com.google.firebase.messaging.NEW_TOKEN" and a "token" string extra,
// handed to onNewToken.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;

public class FirebaseMessagingService extends Service {

  public static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";

  public static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    if (intent != null && ACTION_MESSAGING_EVENT.equals(intent.getAction())) {
      Map<String, String> data = new HashMap<>();
      Bundle extras = intent.getExtras();
      if (extras != null) {
        for (String key : extras.keySet()) {
          Object value = extras.get(key);
          if (value instanceof String) {
            data.put(key, (String) value);
          }
        }
      }
      onMessageReceived(new RemoteMessage(data));
    } else if (intent != null && ACTION_NEW_TOKEN.equals(intent.getAction())) {
      onNewToken(intent.getStringExtra("token"));
    }
    stopSelf(startId);
    return START_NOT_STICKY;
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

  /** Called for each push received. */
  public void onMessageReceived(RemoteMessage message) {
  }

  /** Called when the push token changes. */
  public void onNewToken(String token) {
  }
}
