// Stand-in for Google (Universal) Analytics, a retired service: it takes the dispatch period it is
// given and sends nothing.
package com.google.android.gms.analytics;

import android.content.Context;

public final class GoogleAnalytics {

  private static GoogleAnalytics instance;

  private GoogleAnalytics() {
  }

  public static synchronized GoogleAnalytics getInstance(Context context) {
    if (instance == null) {
      instance = new GoogleAnalytics();
    }
    return instance;
  }

  /** Seconds between dispatches of the hits kept on the device; with nothing kept, none is sent. */
  public synchronized void setLocalDispatchPeriod(int seconds) {
  }
}
