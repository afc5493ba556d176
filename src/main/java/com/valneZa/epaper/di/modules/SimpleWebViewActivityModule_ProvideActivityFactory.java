package com.valneZa.epaper.di.modules;

import android.app.Activity;

import com.valneZa.epaper.ui.activities.SimpleWebViewActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds a SimpleWebViewActivity as a plain Activity by delegating to the module's provideActivity.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SimpleWebViewActivityModule_ProvideActivityFactory implements Factory<Activity> {
  private final SimpleWebViewActivityModule module;

  private final Provider<SimpleWebViewActivity> activityProvider;

  public SimpleWebViewActivityModule_ProvideActivityFactory(SimpleWebViewActivityModule module,
      Provider<SimpleWebViewActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Activity get() {
    // The activity provider is queried on every call, so this factory keeps no activity reference
    // between calls.
    return provideActivity(module, activityProvider.get());
  }

  public static SimpleWebViewActivityModule_ProvideActivityFactory create(
      SimpleWebViewActivityModule module, Provider<SimpleWebViewActivity> activityProvider) {
    return new SimpleWebViewActivityModule_ProvideActivityFactory(module, activityProvider);
  }

  public static Activity provideActivity(SimpleWebViewActivityModule instance,
      SimpleWebViewActivity activity) {
    // If the module method yields null, this throws NullPointerException rather than supplying
    // null to dependents.
    return Preconditions.checkNotNullFromProvides(instance.provideActivity(activity));
  }
}
