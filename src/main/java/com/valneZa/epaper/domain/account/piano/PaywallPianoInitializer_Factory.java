/*
 * Creates PaywallPianoInitializer objects on request from Dagger, feeding each one an Android
 * Context, an OkHttp client, two Firebase configuration helpers, the app preferences and the
 * paywall SDK manager. get() reads each of the six providers once per call and passes the values
 * through newInstance to the constructor, so each call produces a separate initializer. create is
 * a plain static wrapper around the constructor.
 */
package com.valneZa.epaper.domain.account.piano;

import android.content.Context;

import com.valneZa.epaper.domain.account.paywall.PaywallSDKManager;
import com.valneZa.epaper.domain.firebase.FirebaseConfigValuesProvider;
import com.valneZa.epaper.domain.firebase.FirebaseRemoteConfigManager;
import com.valneZa.epaper.misc.preferences.CustomPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@DaggerGenerated
public final class PaywallPianoInitializer_Factory implements Factory<PaywallPianoInitializer> {
  private final Provider<Context> contextProvider;

  /**
   * The HTTP client is injected rather than built here, so the initializer receives whatever
   * client the graph binds, with that client's own configuration.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<FirebaseConfigValuesProvider> firebaseConfigValuesProvider;

  private final Provider<FirebaseRemoteConfigManager> firebaseRemoteConfigManagerProvider;

  private final Provider<CustomPreferences> preferencesProvider;

  private final Provider<PaywallSDKManager> paywallSDKManagerProvider;

  public PaywallPianoInitializer_Factory(Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<FirebaseConfigValuesProvider> firebaseConfigValuesProvider,
      Provider<FirebaseRemoteConfigManager> firebaseRemoteConfigManagerProvider,
      Provider<CustomPreferences> preferencesProvider,
      Provider<PaywallSDKManager> paywallSDKManagerProvider) {
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.firebaseConfigValuesProvider = firebaseConfigValuesProvider;
    this.firebaseRemoteConfigManagerProvider = firebaseRemoteConfigManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.paywallSDKManagerProvider = paywallSDKManagerProvider;
  }

  @Override
  public PaywallPianoInitializer get() {
    // Calling get() twice asks every provider twice; whether both initializers then share the same
    // Context or client depends only on how those providers are bound.
    return newInstance(contextProvider.get(), okHttpClientProvider.get(), firebaseConfigValuesProvider.get(), firebaseRemoteConfigManagerProvider.get(), preferencesProvider.get(), paywallSDKManagerProvider.get());
  }

  public static PaywallPianoInitializer_Factory create(Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<FirebaseConfigValuesProvider> firebaseConfigValuesProvider,
      Provider<FirebaseRemoteConfigManager> firebaseRemoteConfigManagerProvider,
      Provider<CustomPreferences> preferencesProvider,
      Provider<PaywallSDKManager> paywallSDKManagerProvider) {
    return new PaywallPianoInitializer_Factory(contextProvider, okHttpClientProvider, firebaseConfigValuesProvider, firebaseRemoteConfigManagerProvider, preferencesProvider, paywallSDKManagerProvider);
  }

  /**
   * Tests or hand-written code can call newInstance with their own instances and bypass the
   * providers; no argument is checked here, so a null goes straight to the constructor.
   */
  public static PaywallPianoInitializer newInstance(Context context, OkHttpClient okHttpClient,
      FirebaseConfigValuesProvider firebaseConfigValuesProvider,
      FirebaseRemoteConfigManager firebaseRemoteConfigManager, CustomPreferences preferences,
      PaywallSDKManager paywallSDKManager) {
    return new PaywallPianoInitializer(context, okHttpClient, firebaseConfigValuesProvider, firebaseRemoteConfigManager, preferences, paywallSDKManager);
  }
}
