package com.valneZa.epaper.di.modules;

import android.app.Activity;

import com.valneZa.epaper.ui.activities.PDFViewActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds a PDFViewActivity as a plain Activity. The module type and the activity type have
 * different names.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PDFDetailsActivityModule_ProvideActivityFactory implements Factory<Activity> {
  private final PDFDetailsActivityModule module;

  private final Provider<PDFViewActivity> activityProvider;

  public PDFDetailsActivityModule_ProvideActivityFactory(PDFDetailsActivityModule module,
      Provider<PDFViewActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Activity get() {
    // The PDFViewActivity is resolved on every call, and this factory caches nothing.
    return provideActivity(module, activityProvider.get());
  }

  public static PDFDetailsActivityModule_ProvideActivityFactory create(
      PDFDetailsActivityModule module, Provider<PDFViewActivity> activityProvider) {
    return new PDFDetailsActivityModule_ProvideActivityFactory(module, activityProvider);
  }

  public static Activity provideActivity(PDFDetailsActivityModule instance,
      PDFViewActivity activity) {
    // A null from the module's provideActivity throws NullPointerException instead of reaching
    // dependents.
    return Preconditions.checkNotNullFromProvides(instance.provideActivity(activity));
  }
}
