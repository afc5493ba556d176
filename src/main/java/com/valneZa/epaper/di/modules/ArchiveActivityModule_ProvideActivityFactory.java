package com.valneZa.epaper.di.modules;

import android.app.Activity;

import com.valneZa.epaper.ui.activities.ArchiveActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes an ArchiveActivity under the plain Activity type by delegating to the module's
 * provideActivity.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ArchiveActivityModule_ProvideActivityFactory implements Factory<Activity> {
  private final ArchiveActivityModule module;

  private final Provider<ArchiveActivity> activityProvider;

  public ArchiveActivityModule_ProvideActivityFactory(ArchiveActivityModule module,
      Provider<ArchiveActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Activity get() {
    // The activity is looked up on every call, and nothing is cached in this factory.
    return provideActivity(module, activityProvider.get());
  }

  public static ArchiveActivityModule_ProvideActivityFactory create(ArchiveActivityModule module,
      Provider<ArchiveActivity> activityProvider) {
    return new ArchiveActivityModule_ProvideActivityFactory(module, activityProvider);
  }

  public static Activity provideActivity(ArchiveActivityModule instance,
      ArchiveActivity activity) {
    // A null from the module method throws NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideActivity(activity));
  }
}
