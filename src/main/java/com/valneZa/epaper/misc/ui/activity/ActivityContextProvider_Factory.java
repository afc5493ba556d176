/*
 * Supplies ActivityContextProvider objects, which take no dependencies: get() calls the
 * no-argument constructor and returns a new object on every call.
 */
package com.valneZa.epaper.misc.ui.activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityContextProvider_Factory implements Factory<ActivityContextProvider> {
  @Override
  public ActivityContextProvider get() {
    return newInstance();
  }

  public static ActivityContextProvider_Factory create() {
    // The factory has no fields, so create() returns the single instance held in InstanceHolder
    // instead of building a new factory each time.
    return InstanceHolder.INSTANCE;
  }

  public static ActivityContextProvider newInstance() {
    return new ActivityContextProvider();
  }

  private static final class InstanceHolder {
    private static final ActivityContextProvider_Factory INSTANCE = new ActivityContextProvider_Factory();
  }
}
