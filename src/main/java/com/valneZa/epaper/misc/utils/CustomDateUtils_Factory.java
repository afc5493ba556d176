/*
 * A Dagger factory for CustomDateUtils, which has no dependencies. create returns one shared
 * factory, and every get builds a new CustomDateUtils.
 */
package com.valneZa.epaper.misc.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class CustomDateUtils_Factory implements Factory<CustomDateUtils> {
  @Override
  public CustomDateUtils get() {
    return newInstance();
  }

  public static CustomDateUtils_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CustomDateUtils newInstance() {
    return new CustomDateUtils();
  }

  /**
   * The holder class delays creating the shared factory until create first touches it, and the JVM
   * runs that initialization once.
   */
  private static final class InstanceHolder {
    private static final CustomDateUtils_Factory INSTANCE = new CustomDateUtils_Factory();
  }
}
