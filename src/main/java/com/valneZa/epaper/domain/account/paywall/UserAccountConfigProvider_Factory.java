/*
 * Constructs UserAccountConfigProvider objects from Firebase config values, custom preferences,
 * the PaywallSystemManager and an ObjectToStringConverter. Its only link to the paywall chain is
 * through PaywallSystemManager, whose factory needs a PaywallSDKManager, so getting one of these
 * objects can build that whole chain. The providers are stored once and queried again on every
 * get().
 */
package com.valneZa.epaper.domain.account.paywall;

import com.valneZa.epaper.domain.firebase.FirebaseConfigValuesProvider;
import com.valneZa.epaper.misc.converters.ObjectToStringConverter;
import com.valneZa.epaper.misc.preferences.CustomPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class UserAccountConfigProvider_Factory implements Factory<UserAccountConfigProvider> {
  private final Provider<FirebaseConfigValuesProvider> firebaseConfigValuesProvider;

  private final Provider<CustomPreferences> customPreferencesProvider;

  /**
   * Resolving this provider can construct a PaywallSystemManager, which needs a PaywallSDKManager
   * and, through that, a PaywallCredentialsProvider.
   */
  private final Provider<PaywallSystemManager> paywallSystemManagerProvider;

  private final Provider<ObjectToStringConverter> objectToStringConverterProvider;

  public UserAccountConfigProvider_Factory(
      Provider<FirebaseConfigValuesProvider> firebaseConfigValuesProvider,
      Provider<CustomPreferences> customPreferencesProvider,
      Provider<PaywallSystemManager> paywallSystemManagerProvider,
      Provider<ObjectToStringConverter> objectToStringConverterProvider) {
    this.firebaseConfigValuesProvider = firebaseConfigValuesProvider;
    this.customPreferencesProvider = customPreferencesProvider;
    this.paywallSystemManagerProvider = paywallSystemManagerProvider;
    this.objectToStringConverterProvider = objectToStringConverterProvider;
  }

  @Override
  public UserAccountConfigProvider get() {
    // Lookups happen in field order. If any provider fails, no UserAccountConfigProvider is
    // created.
    return newInstance(firebaseConfigValuesProvider.get(), customPreferencesProvider.get(), paywallSystemManagerProvider.get(), objectToStringConverterProvider.get());
  }

  /**
   * Static form of the constructor with the same parameters. The returned factory does no caching
   * of its own.
   */
  public static UserAccountConfigProvider_Factory create(
      Provider<FirebaseConfigValuesProvider> firebaseConfigValuesProvider,
      Provider<CustomPreferences> customPreferencesProvider,
      Provider<PaywallSystemManager> paywallSystemManagerProvider,
      Provider<ObjectToStringConverter> objectToStringConverterProvider) {
    return new UserAccountConfigProvider_Factory(firebaseConfigValuesProvider, customPreferencesProvider, paywallSystemManagerProvider, objectToStringConverterProvider);
  }

  /**
   * Skips the providers entirely. Callers pass the four values in the order the constructor
   * expects.
   */
  public static UserAccountConfigProvider newInstance(
      FirebaseConfigValuesProvider firebaseConfigValuesProvider,
      CustomPreferences customPreferences, PaywallSystemManager paywallSystemManager,
      ObjectToStringConverter objectToStringConverter) {
    return new UserAccountConfigProvider(firebaseConfigValuesProvider, customPreferences, paywallSystemManager, objectToStringConverter);
  }
}
