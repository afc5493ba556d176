/*
 * Creates FirebaseConfigLoadSynchronizer objects for Dagger, each wrapping the remote config
 * manager obtained from its single provider. The provider is stored unresolved and read only in
 * get(), so every get() call asks it again and constructs a new synchronizer. Whether the
 * synchronizers share one manager depends on how that provider is bound.
 */
package com.valneZa.epaper.domain.firebase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class FirebaseConfigLoadSynchronizer_Factory implements Factory<FirebaseConfigLoadSynchronizer> {
  private final Provider<FirebaseRemoteConfigManager> firebaseRemoteConfigManagerProvider;

  public FirebaseConfigLoadSynchronizer_Factory(
      Provider<FirebaseRemoteConfigManager> firebaseRemoteConfigManagerProvider) {
    this.firebaseRemoteConfigManagerProvider = firebaseRemoteConfigManagerProvider;
  }

  @Override
  public FirebaseConfigLoadSynchronizer get() {
    return newInstance(firebaseRemoteConfigManagerProvider.get());
  }

  public static FirebaseConfigLoadSynchronizer_Factory create(
      Provider<FirebaseRemoteConfigManager> firebaseRemoteConfigManagerProvider) {
    return new FirebaseConfigLoadSynchronizer_Factory(firebaseRemoteConfigManagerProvider);
  }

  public static FirebaseConfigLoadSynchronizer newInstance(
      FirebaseRemoteConfigManager firebaseRemoteConfigManager) {
    return new FirebaseConfigLoadSynchronizer(firebaseRemoteConfigManager);
  }
}
