// Stand-in for Firebase Instance ID. As a push service would, it hands out a token that is made once
// on the device (a random id) and kept: it is stored in the app's shared preferences
// ("firebase_iid"), one per sender and scope, and the same token is answered from then on.
package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.util.UUID;

public final class FirebaseInstanceId {

  private static FirebaseInstanceId instance;

  private FirebaseInstanceId() {
  }

  public static synchronized FirebaseInstanceId getInstance() {
    if (instance == null) {
      instance = new FirebaseInstanceId();
    }
    return instance;
  }

  /** Blocking, as the real call: the kept token of this sender and scope, made on first use. */
  public synchronized String getToken(String authorizedEntity, String scope) throws IOException {
    SharedPreferences preferences = application().getSharedPreferences("firebase_iid", Context.MODE_PRIVATE);
    String key = "token|" + authorizedEntity + "|" + scope;
    String token = preferences.getString(key, null);
    if (token == null) {
      token = UUID.randomUUID().toString().replace("-", "");
      preferences.edit().putString(key, token).commit();
    }
    return token;
  }

  /** The running app, found the way the platform's own code finds it. */
  private static Context application() throws IOException {
    try {
      Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
      if (app != null) {
        return (Context) app;
      }
    } catch (ReflectiveOperationException e) {
      throw new IOException("no application", e);
    }
    throw new IOException("no application");
  }
}
