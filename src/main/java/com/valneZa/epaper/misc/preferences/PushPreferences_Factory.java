/*
 * Supplies PushPreferences instances for Dagger. Each get() call fetches a SharedPreferences from
 * preferenceProvider and builds a new PushPreferences around it. The static create() pairs a
 * provider with a factory, while newInstance() builds the preferences object from a
 * SharedPreferences passed in directly, without using the provider.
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
public final class PushPreferences_Factory implements Factory<PushPreferences> {
  private final Provider<SharedPreferences> preferenceProvider;

  public PushPreferences_Factory(Provider<SharedPreferences> preferenceProvider) {
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public PushPreferences get() {
    return newInstance(preferenceProvider.get());
  }

  public static PushPreferences_Factory create(Provider<SharedPreferences> preferenceProvider) {
    return new PushPreferences_Factory(preferenceProvider);
  }

  public static PushPreferences newInstance(SharedPreferences preference) {
    return new PushPreferences(preference);
  }
}
