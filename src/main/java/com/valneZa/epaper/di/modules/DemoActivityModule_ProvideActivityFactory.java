package com.valneZa.epaper.di.modules;

import android.app.Activity;

import com.valneZa.epaper.ui.activities.DemoActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds a DemoActivity as a plain Activity through the module's provideActivity.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DemoActivityModule_ProvideActivityFactory implements Factory<Activity> {
  private final DemoActivityModule module;

  private final Provider<DemoActivity> activityProvider;

  public DemoActivityModule_ProvideActivityFactory(DemoActivityModule module,
      Provider<DemoActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Activity get() {
    // The activity is fetched from its provider on every call, and nothing is retained here.
    return provideActivity(module, activityProvider.get());
  }

  public static DemoActivityModule_ProvideActivityFactory create(DemoActivityModule module,
      Provider<DemoActivity> activityProvider) {
    return new DemoActivityModule_ProvideActivityFactory(module, activityProvider);
  }

  public static Activity provideActivity(DemoActivityModule instance,
      DemoActivity activity) {
    // A null result from the module throws NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideActivity(activity));
  }
}
