package com.valneZa.epaper.di.modules;

import android.app.Activity;

import com.valneZa.epaper.ui.activities.PurchaseActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the plain Activity binding for the purchase screen through the module's
 * providePurchaseActivity.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PurchaseActivityModule_ProvidePurchaseActivityFactory implements Factory<Activity> {
  private final PurchaseActivityModule module;

  private final Provider<PurchaseActivity> purchaseActivityProvider;

  public PurchaseActivityModule_ProvidePurchaseActivityFactory(PurchaseActivityModule module,
      Provider<PurchaseActivity> purchaseActivityProvider) {
    this.module = module;
    this.purchaseActivityProvider = purchaseActivityProvider;
  }

  @Override
  public Activity get() {
    // The PurchaseActivity is obtained from its provider on every call, and this factory keeps no
    // reference between calls.
    return providePurchaseActivity(module, purchaseActivityProvider.get());
  }

  public static PurchaseActivityModule_ProvidePurchaseActivityFactory create(
      PurchaseActivityModule module, Provider<PurchaseActivity> purchaseActivityProvider) {
    return new PurchaseActivityModule_ProvidePurchaseActivityFactory(module, purchaseActivityProvider);
  }

  public static Activity providePurchaseActivity(PurchaseActivityModule instance,
      PurchaseActivity purchaseActivity) {
    // A null result from the module method throws NullPointerException here instead of being
    // handed to dependents.
    return Preconditions.checkNotNullFromProvides(instance.providePurchaseActivity(purchaseActivity));
  }
}
