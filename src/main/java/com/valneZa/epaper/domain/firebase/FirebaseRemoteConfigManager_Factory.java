/*
 * Creates FirebaseRemoteConfigManager objects for Dagger from the FirebaseRemoteConfig client, an
 * ApplicationStateController and an object-to-string converter. The constructor and create only
 * store the providers, which are resolved when get() runs; get() then calls newInstance and so the
 * manager's constructor. The synchronizer, values provider and edition date values provider
 * factories in this package each receive this manager type through a provider.
 */
package com.valneZa.epaper.domain.firebase;

import ch.tcs.android.misc.controllers.ApplicationStateController;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.valneZa.epaper.misc.converters.ObjectToStringConverter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class FirebaseRemoteConfigManager_Factory implements Factory<FirebaseRemoteConfigManager> {
  private final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  private final Provider<ApplicationStateController> applicationStateControllerProvider;

  private final Provider<ObjectToStringConverter> objectToStringConverterProvider;

  public FirebaseRemoteConfigManager_Factory(
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider,
      Provider<ApplicationStateController> applicationStateControllerProvider,
      Provider<ObjectToStringConverter> objectToStringConverterProvider) {
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
    this.applicationStateControllerProvider = applicationStateControllerProvider;
    this.objectToStringConverterProvider = objectToStringConverterProvider;
  }

  @Override
  public FirebaseRemoteConfigManager get() {
    // Resolves the three providers in parameter order. If any one of them throws, the exception
    // propagates out of get() and no manager is built.
    return newInstance(firebaseRemoteConfigProvider.get(), applicationStateControllerProvider.get(), objectToStringConverterProvider.get());
  }

  public static FirebaseRemoteConfigManager_Factory create(
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider,
      Provider<ApplicationStateController> applicationStateControllerProvider,
      Provider<ObjectToStringConverter> objectToStringConverterProvider) {
    return new FirebaseRemoteConfigManager_Factory(firebaseRemoteConfigProvider, applicationStateControllerProvider, objectToStringConverterProvider);
  }

  public static FirebaseRemoteConfigManager newInstance(
      FirebaseRemoteConfig firebaseRemoteConfig,
      ApplicationStateController applicationStateController,
      ObjectToStringConverter objectToStringConverter) {
    return new FirebaseRemoteConfigManager(firebaseRemoteConfig, applicationStateController, objectToStringConverter);
  }
}
