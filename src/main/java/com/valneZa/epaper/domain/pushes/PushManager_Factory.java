/*
 * Supplies PushManager objects to Dagger's dependency graph. The constructor, or the static
 * create, stores nine Providers. Each get() call resolves all nine and passes the results to
 * newInstance, which calls the PushManager constructor. The factory keeps no PushManager of its
 * own, so every get() builds a new one.
 */
package com.valneZa.epaper.domain.pushes;

import android.content.Context;

import ch.tcs.android.misc.controllers.ApplicationStateController;

import com.valneZa.epaper.config.targets.TargetConstants;
import com.valneZa.epaper.domain.firebase.FirebaseConfigValuesProvider;
import com.valneZa.epaper.domain.firebase.FirebaseRemoteConfigManager;
import com.valneZa.epaper.misc.preferences.PushPreferences;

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
public final class PushManager_Factory implements Factory<PushManager> {
  // Providers are kept instead of resolved values so that each get() asks them again; whether that
  // gives a fresh or a shared dependency is up to each Provider.
  private final Provider<Context> contextProvider;

  private final Provider<PushTokenManager> pushTokenManagerProvider;

  private final Provider<PushSubscriptionsManager> pushSubscriptionsManagerProvider;

  private final Provider<PushRegistrationManager> pushRegistrationManagerProvider;

  private final Provider<TargetConstants> targetConstantsProvider;

  private final Provider<PushPreferences> pushPreferenceProvider;

  private final Provider<FirebaseRemoteConfigManager> firebaseRemoteConfigManagerProvider;

  private final Provider<FirebaseConfigValuesProvider> firebaseConfigValuesProvider;

  private final Provider<ApplicationStateController> applicationStateControllerProvider;

  // Stores the Providers without calling any of them, so nothing is resolved until get() runs; the
  // fields are final and are set only here.
  public PushManager_Factory(Provider<Context> contextProvider,
      Provider<PushTokenManager> pushTokenManagerProvider,
      Provider<PushSubscriptionsManager> pushSubscriptionsManagerProvider,
      Provider<PushRegistrationManager> pushRegistrationManagerProvider,
      Provider<TargetConstants> targetConstantsProvider,
      Provider<PushPreferences> pushPreferenceProvider,
      Provider<FirebaseRemoteConfigManager> firebaseRemoteConfigManagerProvider,
      Provider<FirebaseConfigValuesProvider> firebaseConfigValuesProvider,
      Provider<ApplicationStateController> applicationStateControllerProvider) {
    this.contextProvider = contextProvider;
    this.pushTokenManagerProvider = pushTokenManagerProvider;
    this.pushSubscriptionsManagerProvider = pushSubscriptionsManagerProvider;
    this.pushRegistrationManagerProvider = pushRegistrationManagerProvider;
    this.targetConstantsProvider = targetConstantsProvider;
    this.pushPreferenceProvider = pushPreferenceProvider;
    this.firebaseRemoteConfigManagerProvider = firebaseRemoteConfigManagerProvider;
    this.firebaseConfigValuesProvider = firebaseConfigValuesProvider;
    this.applicationStateControllerProvider = applicationStateControllerProvider;
  }

  // Java evaluates arguments left to right, so the Providers are resolved in constructor-parameter
  // order, from context through to the application state controller. If any Provider throws, the
  // exception propagates and no PushManager is built.
  @Override
  public PushManager get() {
    return newInstance(contextProvider.get(), pushTokenManagerProvider.get(), pushSubscriptionsManagerProvider.get(), pushRegistrationManagerProvider.get(), targetConstantsProvider.get(), pushPreferenceProvider.get(), firebaseRemoteConfigManagerProvider.get(), firebaseConfigValuesProvider.get(), applicationStateControllerProvider.get());
  }

  // Static counterpart of the constructor, taking the same nine Providers in the same order and
  // returning a new factory on each call.
  public static PushManager_Factory create(Provider<Context> contextProvider,
      Provider<PushTokenManager> pushTokenManagerProvider,
      Provider<PushSubscriptionsManager> pushSubscriptionsManagerProvider,
      Provider<PushRegistrationManager> pushRegistrationManagerProvider,
      Provider<TargetConstants> targetConstantsProvider,
      Provider<PushPreferences> pushPreferenceProvider,
      Provider<FirebaseRemoteConfigManager> firebaseRemoteConfigManagerProvider,
      Provider<FirebaseConfigValuesProvider> firebaseConfigValuesProvider,
      Provider<ApplicationStateController> applicationStateControllerProvider) {
    return new PushManager_Factory(contextProvider, pushTokenManagerProvider, pushSubscriptionsManagerProvider, pushRegistrationManagerProvider, targetConstantsProvider, pushPreferenceProvider, firebaseRemoteConfigManagerProvider, firebaseConfigValuesProvider, applicationStateControllerProvider);
  }

  // Builds a PushManager straight from objects already in hand, bypassing the Providers. The
  // arguments are passed in the same order as the PushManager constructor's parameters.
  public static PushManager newInstance(Context context, PushTokenManager pushTokenManager,
      PushSubscriptionsManager pushSubscriptionsManager,
      PushRegistrationManager pushRegistrationManager, TargetConstants targetConstants,
      PushPreferences pushPreference, FirebaseRemoteConfigManager firebaseRemoteConfigManager,
      FirebaseConfigValuesProvider firebaseConfigValuesProvider,
      ApplicationStateController applicationStateController) {
    return new PushManager(context, pushTokenManager, pushSubscriptionsManager, pushRegistrationManager, targetConstants, pushPreference, firebaseRemoteConfigManager, firebaseConfigValuesProvider, applicationStateController);
  }
}
