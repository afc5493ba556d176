/*
 * Creates PaywallSDKManager instances from seven dependencies: an Android Context, the application
 * state controller, two preference stores, the paywall credentials provider, Firebase config
 * values and the app executors. It sits in the middle of the paywall chain. It consumes what
 * PaywallCredentialsProvider_Factory produces, and its result is requested by
 * PaywallSystemManager_Factory and AuthManager_Factory. Like the other factories here, it holds
 * only provider references and builds a new object on each get().
 */
package com.valneZa.epaper.domain.account.paywall;

import android.content.Context;

import ch.tcs.android.misc.controllers.ApplicationStateController;

import com.valneZa.epaper.domain.firebase.FirebaseConfigValuesProvider;
import com.valneZa.epaper.misc.coroutines.AppExecutors;
import com.valneZa.epaper.misc.preferences.CustomPreferences;
import com.valneZa.epaper.misc.preferences.PaywallPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class PaywallSDKManager_Factory implements Factory<PaywallSDKManager> {
  private final Provider<Context> contextProvider;

  private final Provider<ApplicationStateController> applicationStateControllerProvider;

  private final Provider<PaywallPreferences> paywallPreferencesProvider;

  /**
   * This is a Provider whose value is itself a PaywallCredentialsProvider, so get() on it yields
   * the credentials object, not another provider.
   */
  private final Provider<PaywallCredentialsProvider> paywallCredentialsProviderProvider;

  private final Provider<FirebaseConfigValuesProvider> firebaseConfigValuesProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  /**
   * Two separate preference types are injected, PaywallPreferences and CustomPreferences. They
   * reach the constructor as distinct arguments, in the third and seventh positions.
   */
  private final Provider<CustomPreferences> customPreferencesProvider;

  public PaywallSDKManager_Factory(Provider<Context> contextProvider,
      Provider<ApplicationStateController> applicationStateControllerProvider,
      Provider<PaywallPreferences> paywallPreferencesProvider,
      Provider<PaywallCredentialsProvider> paywallCredentialsProviderProvider,
      Provider<FirebaseConfigValuesProvider> firebaseConfigValuesProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<CustomPreferences> customPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.applicationStateControllerProvider = applicationStateControllerProvider;
    this.paywallPreferencesProvider = paywallPreferencesProvider;
    this.paywallCredentialsProviderProvider = paywallCredentialsProviderProvider;
    this.firebaseConfigValuesProvider = firebaseConfigValuesProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.customPreferencesProvider = customPreferencesProvider;
  }

  @Override
  public PaywallSDKManager get() {
    // The seven lookups run left to right. The credentials lookup can itself construct a
    // PaywallCredentialsProvider with its own Context and CustomPreferences, and whether those are
    // the same objects passed here depends on how the providers are scoped.
    return newInstance(contextProvider.get(), applicationStateControllerProvider.get(), paywallPreferencesProvider.get(), paywallCredentialsProviderProvider.get(), firebaseConfigValuesProvider.get(), appExecutorsProvider.get(), customPreferencesProvider.get());
  }

  public static PaywallSDKManager_Factory create(Provider<Context> contextProvider,
      Provider<ApplicationStateController> applicationStateControllerProvider,
      Provider<PaywallPreferences> paywallPreferencesProvider,
      Provider<PaywallCredentialsProvider> paywallCredentialsProviderProvider,
      Provider<FirebaseConfigValuesProvider> firebaseConfigValuesProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<CustomPreferences> customPreferencesProvider) {
    return new PaywallSDKManager_Factory(contextProvider, applicationStateControllerProvider, paywallPreferencesProvider, paywallCredentialsProviderProvider, firebaseConfigValuesProvider, appExecutorsProvider, customPreferencesProvider);
  }

  /**
   * Constructs from already-resolved values. The parameter order must match PaywallSDKManager's
   * constructor.
   */
  public static PaywallSDKManager newInstance(Context context,
      ApplicationStateController applicationStateController,
      PaywallPreferences paywallPreferences,
      PaywallCredentialsProvider paywallCredentialsProvider,
      FirebaseConfigValuesProvider firebaseConfigValuesProvider, AppExecutors appExecutors,
      CustomPreferences customPreferences) {
    return new PaywallSDKManager(context, applicationStateController, paywallPreferences, paywallCredentialsProvider, firebaseConfigValuesProvider, appExecutors, customPreferences);
  }
}
