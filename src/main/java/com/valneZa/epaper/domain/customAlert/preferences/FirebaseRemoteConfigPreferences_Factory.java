/*
 * Builds FirebaseRemoteConfigPreferences for Dagger by resolving one SharedPreferences provider
 * and passing its value to the constructor through newInstance.
 */
package com.valneZa.epaper.domain.customAlert.preferences;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class FirebaseRemoteConfigPreferences_Factory implements Factory<FirebaseRemoteConfigPreferences> {
  private final Provider<SharedPreferences> preferenceProvider;

  public FirebaseRemoteConfigPreferences_Factory(
      Provider<SharedPreferences> preferenceProvider) {
    this.preferenceProvider = preferenceProvider;
  }

  /**
   * Resolves the provider on each call, so every returned wrapper reads and writes through
   * whatever preferences instance that binding yields.
   */
  @Override
  public FirebaseRemoteConfigPreferences get() {
    return newInstance(preferenceProvider.get());
  }

  public static FirebaseRemoteConfigPreferences_Factory create(
      Provider<SharedPreferences> preferenceProvider) {
    return new FirebaseRemoteConfigPreferences_Factory(preferenceProvider);
  }

  public static FirebaseRemoteConfigPreferences newInstance(SharedPreferences preference) {
    return new FirebaseRemoteConfigPreferences(preference);
  }
}
