/*
 * Builds PaywallSystemManager objects from the remote config parameter source, custom preferences,
 * OIDC parameters and a PaywallSDKManager. Because it requests a PaywallSDKManager, each
 * PaywallSystemManager sits one level above the SDK manager in the graph. AuthManager_Factory,
 * FuWAccountManager_Factory and UserAccountConfigProvider_Factory all depend on its result.
 */
package com.valneZa.epaper.domain.account.paywall;

import ch.valneza.unity.piano.data.PianoRemoteConfigParametersProvider;
import ch.valneza.unity.piano.domain.oidc.OIDCParametersProvider;

import com.valneZa.epaper.misc.preferences.CustomPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class PaywallSystemManager_Factory implements Factory<PaywallSystemManager> {
  private final Provider<PianoRemoteConfigParametersProvider> pianoRemoteConfigParametersProvider;

  private final Provider<CustomPreferences> customPreferencesProvider;

  private final Provider<OIDCParametersProvider> oidcParametersProvider;

  /**
   * This provider is resolved only inside get(), so creating the factory does not yet build any
   * PaywallSDKManager.
   */
  private final Provider<PaywallSDKManager> paywallSdkManagerProvider;

  public PaywallSystemManager_Factory(
      Provider<PianoRemoteConfigParametersProvider> pianoRemoteConfigParametersProvider,
      Provider<CustomPreferences> customPreferencesProvider,
      Provider<OIDCParametersProvider> oidcParametersProvider,
      Provider<PaywallSDKManager> paywallSdkManagerProvider) {
    this.pianoRemoteConfigParametersProvider = pianoRemoteConfigParametersProvider;
    this.customPreferencesProvider = customPreferencesProvider;
    this.oidcParametersProvider = oidcParametersProvider;
    this.paywallSdkManagerProvider = paywallSdkManagerProvider;
  }

  @Override
  public PaywallSystemManager get() {
    // Each call queries all four providers again and returns a new PaywallSystemManager. The SDK
    // manager provider is asked last, so if it throws, the first three have already been resolved.
    return newInstance(pianoRemoteConfigParametersProvider.get(), customPreferencesProvider.get(), oidcParametersProvider.get(), paywallSdkManagerProvider.get());
  }

  public static PaywallSystemManager_Factory create(
      Provider<PianoRemoteConfigParametersProvider> pianoRemoteConfigParametersProvider,
      Provider<CustomPreferences> customPreferencesProvider,
      Provider<OIDCParametersProvider> oidcParametersProvider,
      Provider<PaywallSDKManager> paywallSdkManagerProvider) {
    return new PaywallSystemManager_Factory(pianoRemoteConfigParametersProvider, customPreferencesProvider, oidcParametersProvider, paywallSdkManagerProvider);
  }

  /**
   * Builds directly from resolved values. The argument order matches the PaywallSystemManager
   * constructor.
   */
  public static PaywallSystemManager newInstance(
      PianoRemoteConfigParametersProvider pianoRemoteConfigParametersProvider,
      CustomPreferences customPreferences, OIDCParametersProvider oidcParametersProvider,
      PaywallSDKManager paywallSdkManager) {
    return new PaywallSystemManager(pianoRemoteConfigParametersProvider, customPreferences, oidcParametersProvider, paywallSdkManager);
  }
}
