/*
 * Produces PaywallCredentialsProvider objects from an Android Context, Firebase config values,
 * per-target hardcoded values and custom preferences. PaywallSDKManager_Factory asks for a
 * PaywallCredentialsProvider, so this factory's output is the lowest link in the paywall chain
 * shown here.
 */
package com.valneZa.epaper.domain.account.paywall;

import android.content.Context;

import com.valneZa.epaper.config.targets.TargetHardcodedValues;
import com.valneZa.epaper.domain.firebase.FirebaseConfigValuesProvider;
import com.valneZa.epaper.misc.preferences.CustomPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class PaywallCredentialsProvider_Factory implements Factory<PaywallCredentialsProvider> {
  /**
   * The Context is passed through unchanged. This class neither checks it nor swaps it for another
   * context.
   */
  private final Provider<Context> contextProvider;

  private final Provider<FirebaseConfigValuesProvider> firebaseConfigValuesProvider;

  private final Provider<TargetHardcodedValues> targetHardcodedValuesProvider;

  private final Provider<CustomPreferences> customPreferencesProvider;

  public PaywallCredentialsProvider_Factory(Provider<Context> contextProvider,
      Provider<FirebaseConfigValuesProvider> firebaseConfigValuesProvider,
      Provider<TargetHardcodedValues> targetHardcodedValuesProvider,
      Provider<CustomPreferences> customPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.firebaseConfigValuesProvider = firebaseConfigValuesProvider;
    this.targetHardcodedValuesProvider = targetHardcodedValuesProvider;
    this.customPreferencesProvider = customPreferencesProvider;
  }

  @Override
  public PaywallCredentialsProvider get() {
    // Each call asks all four providers again and constructs a new PaywallCredentialsProvider. A
    // provider that throws stops the build before the later ones are consulted.
    return newInstance(contextProvider.get(), firebaseConfigValuesProvider.get(), targetHardcodedValuesProvider.get(), customPreferencesProvider.get());
  }

  public static PaywallCredentialsProvider_Factory create(Provider<Context> contextProvider,
      Provider<FirebaseConfigValuesProvider> firebaseConfigValuesProvider,
      Provider<TargetHardcodedValues> targetHardcodedValuesProvider,
      Provider<CustomPreferences> customPreferencesProvider) {
    return new PaywallCredentialsProvider_Factory(contextProvider, firebaseConfigValuesProvider, targetHardcodedValuesProvider, customPreferencesProvider);
  }

  /**
   * Constructs directly with no providers. The four arguments reach the constructor in the same
   * order as the fields above.
   */
  public static PaywallCredentialsProvider newInstance(Context context,
      FirebaseConfigValuesProvider firebaseConfigValuesProvider,
      TargetHardcodedValues targetHardcodedValues, CustomPreferences customPreferences) {
    return new PaywallCredentialsProvider(context, firebaseConfigValuesProvider, targetHardcodedValues, customPreferences);
  }
}
