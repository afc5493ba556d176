/*
 * A Dagger factory that creates a new IntentUtils around the Activity from its provider on every
 * get call. The static create and newInstance mirror the other factories here.
 */
package com.valneZa.epaper.misc.utils;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class IntentUtils_Factory implements Factory<IntentUtils> {
  /**
   * Named as a context but typed as Activity, so only an Activity binding fits.
   */
  private final Provider<Activity> contextProvider;

  public IntentUtils_Factory(Provider<Activity> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public IntentUtils get() {
    return newInstance(contextProvider.get());
  }

  public static IntentUtils_Factory create(Provider<Activity> contextProvider) {
    return new IntentUtils_Factory(contextProvider);
  }

  public static IntentUtils newInstance(Activity context) {
    return new IntentUtils(context);
  }
}
