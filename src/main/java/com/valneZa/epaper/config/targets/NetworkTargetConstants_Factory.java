/*
 * Creates NetworkTargetConstants from a FirebaseConfigValuesProvider and CustomPreferences. The
 * constructor or create stores the two Providers, which are resolved only when get runs. get then
 * hands both values to newInstance, which calls the constructor directly and can also be used
 * without any provider.
 */
package com.valneZa.epaper.config.targets;

import com.valneZa.epaper.domain.firebase.FirebaseConfigValuesProvider;
import com.valneZa.epaper.misc.preferences.CustomPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkTargetConstants_Factory implements Factory<NetworkTargetConstants> {
  private final Provider<FirebaseConfigValuesProvider> firebaseConfigValuesProvider;

  private final Provider<CustomPreferences> customPreferencesProvider;

  public NetworkTargetConstants_Factory(
      Provider<FirebaseConfigValuesProvider> firebaseConfigValuesProvider,
      Provider<CustomPreferences> customPreferencesProvider) {
    this.firebaseConfigValuesProvider = firebaseConfigValuesProvider;
    this.customPreferencesProvider = customPreferencesProvider;
  }

  @Override
  public NetworkTargetConstants get() {
    // Every call resolves both providers and builds a new object. This factory caches nothing, so
    // a single shared instance can only come from how the factory is scoped by its caller.
    return newInstance(firebaseConfigValuesProvider.get(), customPreferencesProvider.get());
  }

  public static NetworkTargetConstants_Factory create(
      Provider<FirebaseConfigValuesProvider> firebaseConfigValuesProvider,
      Provider<CustomPreferences> customPreferencesProvider) {
    return new NetworkTargetConstants_Factory(firebaseConfigValuesProvider, customPreferencesProvider);
  }

  public static NetworkTargetConstants newInstance(
      FirebaseConfigValuesProvider firebaseConfigValuesProvider,
      CustomPreferences customPreferences) {
    return new NetworkTargetConstants(firebaseConfigValuesProvider, customPreferences);
  }
}
