/*
 * A Dagger factory that creates a new ChromeCustomTabsUtils bound to the Activity its provider
 * returns, once per get call. create wraps a provider, and newInstance takes an Activity directly.
 */
package com.valneZa.epaper.misc.utils;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ChromeCustomTabsUtils_Factory implements Factory<ChromeCustomTabsUtils> {
  /**
   * Typed as Activity, not Context, so only an Activity binding can satisfy it.
   */
  private final Provider<Activity> activityProvider;

  public ChromeCustomTabsUtils_Factory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public ChromeCustomTabsUtils get() {
    return newInstance(activityProvider.get());
  }

  public static ChromeCustomTabsUtils_Factory create(Provider<Activity> activityProvider) {
    return new ChromeCustomTabsUtils_Factory(activityProvider);
  }

  public static ChromeCustomTabsUtils newInstance(Activity activity) {
    return new ChromeCustomTabsUtils(activity);
  }
}
