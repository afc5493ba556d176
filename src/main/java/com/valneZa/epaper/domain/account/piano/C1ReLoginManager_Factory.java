/*
 * Builds C1ReLoginManager objects for Dagger: the graph holds this factory and calls get(), which
 * pulls one value from each of the four providers and passes them to newInstance, which calls the
 * constructor. The static create method gives the graph a way to make the factory, and newInstance
 * lets other code build the manager from values it already has. Nothing is cached here, so every
 * get() yields a new manager.
 */
package com.valneZa.epaper.domain.account.piano;

import android.app.Activity;

import com.valneZa.epaper.domain.firebase.FirebaseConfigValuesProvider;
import com.valneZa.epaper.misc.preferences.CustomPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class C1ReLoginManager_Factory implements Factory<C1ReLoginManager> {
  private final Provider<FirebaseConfigValuesProvider> firebaseConfigValuesProvider;

  private final Provider<PaywallPianoInitializer> paywallPianoInitializerProvider;

  private final Provider<CustomPreferences> preferencesProvider;

  /**
   * The Activity arrives through a provider like the other inputs, so which Activity the manager
   * receives is whatever that binding returns at the moment get() runs.
   */
  private final Provider<Activity> activityProvider;

  public C1ReLoginManager_Factory(
      Provider<FirebaseConfigValuesProvider> firebaseConfigValuesProvider,
      Provider<PaywallPianoInitializer> paywallPianoInitializerProvider,
      Provider<CustomPreferences> preferencesProvider, Provider<Activity> activityProvider) {
    this.firebaseConfigValuesProvider = firebaseConfigValuesProvider;
    this.paywallPianoInitializerProvider = paywallPianoInitializerProvider;
    this.preferencesProvider = preferencesProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public C1ReLoginManager get() {
    // Java evaluates arguments left to right, so the providers are asked in constructor order; if
    // one throws, the build stops before the constructor runs.
    return newInstance(firebaseConfigValuesProvider.get(), paywallPianoInitializerProvider.get(), preferencesProvider.get(), activityProvider.get());
  }

  public static C1ReLoginManager_Factory create(
      Provider<FirebaseConfigValuesProvider> firebaseConfigValuesProvider,
      Provider<PaywallPianoInitializer> paywallPianoInitializerProvider,
      Provider<CustomPreferences> preferencesProvider, Provider<Activity> activityProvider) {
    return new C1ReLoginManager_Factory(firebaseConfigValuesProvider, paywallPianoInitializerProvider, preferencesProvider, activityProvider);
  }

  public static C1ReLoginManager newInstance(FirebaseConfigValuesProvider firebaseConfigValuesProvider,
      PaywallPianoInitializer paywallPianoInitializer, CustomPreferences preferences,
      Activity activity) {
    return new C1ReLoginManager(firebaseConfigValuesProvider, paywallPianoInitializer, preferences, activity);
  }
}
