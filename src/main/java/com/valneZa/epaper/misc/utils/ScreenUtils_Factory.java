/*
 * A Dagger factory for the dependency-free ScreenUtils. create returns one shared factory, and get
 * builds a new ScreenUtils per call.
 */
package com.valneZa.epaper.misc.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ScreenUtils_Factory implements Factory<ScreenUtils> {
  @Override
  public ScreenUtils get() {
    return newInstance();
  }

  public static ScreenUtils_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ScreenUtils newInstance() {
    return new ScreenUtils();
  }

  /**
   * Created once, on the first call to create, through class initialization.
   */
  private static final class InstanceHolder {
    private static final ScreenUtils_Factory INSTANCE = new ScreenUtils_Factory();
  }
}
