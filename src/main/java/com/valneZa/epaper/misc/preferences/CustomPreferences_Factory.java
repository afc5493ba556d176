/*
 * Supplies CustomPreferences instances for Dagger. get() reads a SharedPreferences from
 * preferenceProvider and wraps it in a new CustomPreferences on each call. Objects built this way
 * share stored data only if the provider hands out the same SharedPreferences. newInstance builds
 * one directly from a SharedPreferences the caller already has.
 */
package com.valneZa.epaper.misc.preferences;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CustomPreferences_Factory implements Factory<CustomPreferences> {
  private final Provider<SharedPreferences> preferenceProvider;

  public CustomPreferences_Factory(Provider<SharedPreferences> preferenceProvider) {
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public CustomPreferences get() {
    return newInstance(preferenceProvider.get());
  }

  public static CustomPreferences_Factory create(
      Provider<SharedPreferences> preferenceProvider) {
    return new CustomPreferences_Factory(preferenceProvider);
  }

  public static CustomPreferences newInstance(SharedPreferences preference) {
    return new CustomPreferences(preference);
  }
}
