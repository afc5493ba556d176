// Stand-in for the Alvi in-app UI logger: it keeps the lines it is given in memory, in order.
package com.alvi;

import java.util.ArrayList;
import java.util.List;

public final class Alvi {

  private static Alvi instance;

  private final List<String> lines = new ArrayList<>();

  private Alvi() {
  }

  public static synchronized Alvi getInstance() {
    if (instance == null) {
      instance = new Alvi();
    }
    return instance;
  }

  public synchronized void log(String line) {
    lines.add(line);
  }

  public synchronized List<String> getLines() {
    return new ArrayList<>(lines);
  }
}
