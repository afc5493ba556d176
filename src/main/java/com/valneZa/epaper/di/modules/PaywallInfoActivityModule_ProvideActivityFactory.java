package com.valneZa.epaper.di.modules;

import android.app.Activity;

import com.valneZa.epaper.ui.activities.PaywallInfoActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes a PaywallInfoActivity under the plain Activity type by delegating to the module's
 * provideActivity.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaywallInfoActivityModule_ProvideActivityFactory implements Factory<Activity> {
  private final PaywallInfoActivityModule module;

  private final Provider<PaywallInfoActivity> activityProvider;

  public PaywallInfoActivityModule_ProvideActivityFactory(PaywallInfoActivityModule module,
      Provider<PaywallInfoActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Activity get() {
    // The activity is resolved on every call, and no instance is kept in this factory.
    return provideActivity(module, activityProvider.get());
  }

  public static PaywallInfoActivityModule_ProvideActivityFactory create(
      PaywallInfoActivityModule module, Provider<PaywallInfoActivity> activityProvider) {
    return new PaywallInfoActivityModule_ProvideActivityFactory(module, activityProvider);
  }

  public static Activity provideActivity(PaywallInfoActivityModule instance,
      PaywallInfoActivity activity) {
    // If the module method returns null, this throws NullPointerException rather than injecting
    // null into dependents.
    return Preconditions.checkNotNullFromProvides(instance.provideActivity(activity));
  }
}
