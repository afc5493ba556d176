package com.valneZa.epaper.di.modules;

import android.app.Activity;

import com.valneZa.epaper.ui.activities.RegisterActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds a RegisterActivity as a plain Activity by delegating to the module's
 * provideRegisterActivity.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RegisterActivityModule_ProvideRegisterActivityFactory implements Factory<Activity> {
  private final RegisterActivityModule module;

  private final Provider<RegisterActivity> activityProvider;

  public RegisterActivityModule_ProvideRegisterActivityFactory(RegisterActivityModule module,
      Provider<RegisterActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Activity get() {
    // The activity is resolved on every call, and this factory caches no instance of it.
    return provideRegisterActivity(module, activityProvider.get());
  }

  public static RegisterActivityModule_ProvideRegisterActivityFactory create(
      RegisterActivityModule module, Provider<RegisterActivity> activityProvider) {
    return new RegisterActivityModule_ProvideRegisterActivityFactory(module, activityProvider);
  }

  public static Activity provideRegisterActivity(RegisterActivityModule instance,
      RegisterActivity activity) {
    // If the module method returns null, this throws NullPointerException rather than passing null
    // to dependents.
    return Preconditions.checkNotNullFromProvides(instance.provideRegisterActivity(activity));
  }
}
