package com.valneZa.epaper.di.modules;

import android.app.Activity;

import com.valneZa.epaper.ui.activities.HiddenSettingsActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes a HiddenSettingsActivity under the plain Activity type by delegating to the module's
 * provideActivity.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HiddenSettingsActivityModule_ProvideActivityFactory implements Factory<Activity> {
  private final HiddenSettingsActivityModule module;

  private final Provider<HiddenSettingsActivity> activityProvider;

  public HiddenSettingsActivityModule_ProvideActivityFactory(HiddenSettingsActivityModule module,
      Provider<HiddenSettingsActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Activity get() {
    // The activity provider is queried on every call, so this factory holds no activity reference
    // itself.
    return provideActivity(module, activityProvider.get());
  }

  public static HiddenSettingsActivityModule_ProvideActivityFactory create(
      HiddenSettingsActivityModule module, Provider<HiddenSettingsActivity> activityProvider) {
    return new HiddenSettingsActivityModule_ProvideActivityFactory(module, activityProvider);
  }

  public static Activity provideActivity(HiddenSettingsActivityModule instance,
      HiddenSettingsActivity activity) {
    // If the module method yields null, this throws NullPointerException rather than passing null
    // on to dependents.
    return Preconditions.checkNotNullFromProvides(instance.provideActivity(activity));
  }
}
