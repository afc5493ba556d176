/*
 * Supplies FuWPreferences instances for Dagger by passing the SharedPreferences from
 * preferenceProvider to the FuWPreferences constructor, making one new object per get() call. The
 * factory holds nothing except the provider. create() wraps a provider in a factory, and
 * newInstance() skips the provider when a SharedPreferences is already at hand.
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
public final class FuWPreferences_Factory implements Factory<FuWPreferences> {
  private final Provider<SharedPreferences> preferenceProvider;

  public FuWPreferences_Factory(Provider<SharedPreferences> preferenceProvider) {
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public FuWPreferences get() {
    return newInstance(preferenceProvider.get());
  }

  public static FuWPreferences_Factory create(Provider<SharedPreferences> preferenceProvider) {
    return new FuWPreferences_Factory(preferenceProvider);
  }

  public static FuWPreferences newInstance(SharedPreferences preference) {
    return new FuWPreferences(preference);
  }
}
