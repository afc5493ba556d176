// Stand-in for Firebase Analytics: there is no analytics service here, so each event, user id and user
// property that it is given is written to the system log (tag "FirebaseAnalytics"), where a developer sees it.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {

  private static final String TAG = "FirebaseAnalytics";

  private static FirebaseAnalytics instance;

  private FirebaseAnalytics() {
  }

  public static synchronized FirebaseAnalytics getInstance(Context context) {
    if (instance == null) {
      instance = new FirebaseAnalytics();
    }
    return instance;
  }

  /** Logs "event NAME Bundle[{key=value, ...}]". */
  public void logEvent(String name, Bundle params) {
    Log.i(TAG, "event " + name + " " + (params == null ? new Bundle() : params));
  }

  public void setUserId(String id) {
    Log.i(TAG, "user id " + id);
  }

  public void setUserProperty(String name, String value) {
    Log.i(TAG, "user property " + name + "=" + value);
  }
}
