/*
 * Supplies PaywallPreferences instances for Dagger; each one needs two dependencies when it is
 * built, a SharedPreferences and an ObjectToStringConverter. get() takes one value from each
 * provider and passes them to the constructor in that order, creating a new PaywallPreferences
 * every time.
 */
package com.valneZa.epaper.misc.preferences;

import android.content.SharedPreferences;

import com.valneZa.epaper.misc.converters.ObjectToStringConverter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaywallPreferences_Factory implements Factory<PaywallPreferences> {
  private final Provider<SharedPreferences> preferenceProvider;

  private final Provider<ObjectToStringConverter> objectToStringConverterProvider;

  public PaywallPreferences_Factory(Provider<SharedPreferences> preferenceProvider,
      Provider<ObjectToStringConverter> objectToStringConverterProvider) {
    this.preferenceProvider = preferenceProvider;
    this.objectToStringConverterProvider = objectToStringConverterProvider;
  }

  @Override
  public PaywallPreferences get() {
    // Argument order follows the newInstance and constructor signature, with the preferences first
    // and the converter second. Because the two types differ, swapping the providers here or in
    // create() would fail to compile rather than mix up the values quietly.
    return newInstance(preferenceProvider.get(), objectToStringConverterProvider.get());
  }

  public static PaywallPreferences_Factory create(
      Provider<SharedPreferences> preferenceProvider,
      Provider<ObjectToStringConverter> objectToStringConverterProvider) {
    return new PaywallPreferences_Factory(preferenceProvider, objectToStringConverterProvider);
  }

  public static PaywallPreferences newInstance(SharedPreferences preference,
      ObjectToStringConverter objectToStringConverter) {
    return new PaywallPreferences(preference, objectToStringConverter);
  }
}
