/*
 * A Dagger factory that builds a DialogUtils around the Activity its provider returns, once per
 * get call. ShareUtils_Factory receives DialogUtils through a provider of its own.
 */
package com.valneZa.epaper.misc.utils;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class DialogUtils_Factory implements Factory<DialogUtils> {
  /**
   * Requires an Activity binding; a plain Context would not satisfy this provider.
   */
  private final Provider<Activity> activityProvider;

  public DialogUtils_Factory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public DialogUtils get() {
    return newInstance(activityProvider.get());
  }

  public static DialogUtils_Factory create(Provider<Activity> activityProvider) {
    return new DialogUtils_Factory(activityProvider);
  }

  public static DialogUtils newInstance(Activity activity) {
    return new DialogUtils(activity);
  }
}
