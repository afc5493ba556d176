/*
 * Supplies SubscriptionsManager objects to Dagger. A Provider for AboProductsManager and one for
 * FirebaseRemoteConfigManager are stored when the factory is created. On each get() both are
 * resolved and passed to newInstance, which returns a new manager.
 */
package com.valneZa.epaper.domain.subscriptions;

import com.valneZa.epaper.domain.firebase.FirebaseRemoteConfigManager;
import com.valneZa.epaper.domain.inapp.AboProductsManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SubscriptionsManager_Factory implements Factory<SubscriptionsManager> {
  private final Provider<AboProductsManager> aboProductsManagerProvider;

  private final Provider<FirebaseRemoteConfigManager> firebaseRemoteConfigManagerProvider;

  public SubscriptionsManager_Factory(Provider<AboProductsManager> aboProductsManagerProvider,
      Provider<FirebaseRemoteConfigManager> firebaseRemoteConfigManagerProvider) {
    this.aboProductsManagerProvider = aboProductsManagerProvider;
    this.firebaseRemoteConfigManagerProvider = firebaseRemoteConfigManagerProvider;
  }

  // Resolves AboProductsManager first and the remote-config manager second, matching the
  // constructor's parameter order. An exception from either Provider propagates to the caller.
  @Override
  public SubscriptionsManager get() {
    return newInstance(aboProductsManagerProvider.get(), firebaseRemoteConfigManagerProvider.get());
  }

  public static SubscriptionsManager_Factory create(
      Provider<AboProductsManager> aboProductsManagerProvider,
      Provider<FirebaseRemoteConfigManager> firebaseRemoteConfigManagerProvider) {
    return new SubscriptionsManager_Factory(aboProductsManagerProvider, firebaseRemoteConfigManagerProvider);
  }

  // Constructs a SubscriptionsManager from objects already in hand, for use when no Provider is
  // needed.
  public static SubscriptionsManager newInstance(AboProductsManager aboProductsManager,
      FirebaseRemoteConfigManager firebaseRemoteConfigManager) {
    return new SubscriptionsManager(aboProductsManager, firebaseRemoteConfigManager);
  }
}
