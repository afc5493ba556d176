/*
 * A Dagger factory for BaseHandlerUtils, which needs no dependencies. create hands back one shared
 * factory, while each get still builds a new BaseHandlerUtils.
 */
package com.valneZa.epaper.misc.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class BaseHandlerUtils_Factory implements Factory<BaseHandlerUtils> {
  @Override
  public BaseHandlerUtils get() {
    return newInstance();
  }

  public static BaseHandlerUtils_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BaseHandlerUtils newInstance() {
    return new BaseHandlerUtils();
  }

  /**
   * Holder idiom: INSTANCE is built on the first create call, and JVM class initialization runs
   * that only once.
   */
  private static final class InstanceHolder {
    private static final BaseHandlerUtils_Factory INSTANCE = new BaseHandlerUtils_Factory();
  }
}
