// Stand-in for the Alvi in-app UI logger, which shows the lines it is given over the app: it writes
// them to the system log (tag "Alvi"), in order.
package com.alvi;

import android.util.Log;

public final class Alvi {

  private static Alvi instance;

  private Alvi() {
  }

  public static synchronized Alvi getInstance() {
    if (instance == null) {
      instance = new Alvi();
    }
    return instance;
  }

  public synchronized void log(String line) {
    Log.d("Alvi", line);
  }
}
