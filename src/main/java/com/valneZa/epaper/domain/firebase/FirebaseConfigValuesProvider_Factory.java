/*
 * Creates FirebaseConfigValuesProvider objects for Dagger from a remote config manager and an
 * object-to-string converter. The constructor and create only keep the providers. get() resolves
 * both and forwards them to newInstance, the one place that calls the constructor, so each get()
 * call yields a new object.
 */
package com.valneZa.epaper.domain.firebase;

import com.valneZa.epaper.misc.converters.ObjectToStringConverter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class FirebaseConfigValuesProvider_Factory implements Factory<FirebaseConfigValuesProvider> {
  private final Provider<FirebaseRemoteConfigManager> firebaseRemoteConfigManagerProvider;

  private final Provider<ObjectToStringConverter> objectToStringConverterProvider;

  public FirebaseConfigValuesProvider_Factory(
      Provider<FirebaseRemoteConfigManager> firebaseRemoteConfigManagerProvider,
      Provider<ObjectToStringConverter> objectToStringConverterProvider) {
    this.firebaseRemoteConfigManagerProvider = firebaseRemoteConfigManagerProvider;
    this.objectToStringConverterProvider = objectToStringConverterProvider;
  }

  @Override
  public FirebaseConfigValuesProvider get() {
    // The manager is resolved before the converter, matching the constructor's parameter order.
    return newInstance(firebaseRemoteConfigManagerProvider.get(), objectToStringConverterProvider.get());
  }

  public static FirebaseConfigValuesProvider_Factory create(
      Provider<FirebaseRemoteConfigManager> firebaseRemoteConfigManagerProvider,
      Provider<ObjectToStringConverter> objectToStringConverterProvider) {
    return new FirebaseConfigValuesProvider_Factory(firebaseRemoteConfigManagerProvider, objectToStringConverterProvider);
  }

  /**
   * Lets code outside the Dagger graph build the object directly from ready instances, skipping
   * providers.
   */
  public static FirebaseConfigValuesProvider newInstance(
      FirebaseRemoteConfigManager firebaseRemoteConfigManager,
      ObjectToStringConverter objectToStringConverter) {
    return new FirebaseConfigValuesProvider(firebaseRemoteConfigManager, objectToStringConverter);
  }
}
