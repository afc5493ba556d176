package com.valneZa.epaper.di.modules;

import android.app.Activity;

import com.valneZa.epaper.ui.activities.SettingsActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes a SettingsActivity under the plain Activity type through the module's provideActivity.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsActivityModule_ProvideActivityFactory implements Factory<Activity> {
  private final SettingsActivityModule module;

  private final Provider<SettingsActivity> activityProvider;

  public SettingsActivityModule_ProvideActivityFactory(SettingsActivityModule module,
      Provider<SettingsActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Activity get() {
    // The activity is fetched from its provider on every call, and nothing is stored in this
    // factory.
    return provideActivity(module, activityProvider.get());
  }

  public static SettingsActivityModule_ProvideActivityFactory create(SettingsActivityModule module,
      Provider<SettingsActivity> activityProvider) {
    return new SettingsActivityModule_ProvideActivityFactory(module, activityProvider);
  }

  public static Activity provideActivity(SettingsActivityModule instance,
      SettingsActivity activity) {
    // A null from the module method throws NullPointerException instead of being injected into
    // dependents.
    return Preconditions.checkNotNullFromProvides(instance.provideActivity(activity));
  }
}
