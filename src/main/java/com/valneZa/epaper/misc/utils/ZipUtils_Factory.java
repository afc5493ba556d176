/*
 * Makes ZipUtils, which takes no dependencies; create() returns one lazily built shared factory,
 * yet get() builds a new ZipUtils on each call.
 */
package com.valneZa.epaper.misc.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ZipUtils_Factory implements Factory<ZipUtils> {
  @Override
  public ZipUtils get() {
    return newInstance();
  }

  public static ZipUtils_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ZipUtils newInstance() {
    return new ZipUtils();
  }

  private static final class InstanceHolder {
    private static final ZipUtils_Factory INSTANCE = new ZipUtils_Factory();
  }
}
