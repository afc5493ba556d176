/*
 * Builds AuthManager objects for Dagger by taking one value from each of six injected providers
 * and passing them, by position, to the AuthManager constructor. The providers are stored once,
 * and every get() asks each of them again. Whether the collaborators are shared or fresh therefore
 * depends on how those providers are scoped, not on this class. Two inputs, PaywallSDKManager and
 * PaywallSystemManager, come from factories alongside this one. PaywallSystemManager itself needs
 * a PaywallSDKManager, so the SDK manager is resolved beneath it as well.
 */
package com.valneZa.epaper.domain.account;

import ch.valneza.unity.piano.domain.oidc.OIDCLoginController;

import com.valneZa.epaper.domain.account.paywall.PaywallSDKManager;
import com.valneZa.epaper.domain.account.paywall.PaywallSystemManager;
import com.valneZa.epaper.domain.account.piano.PaywallPianoInitializer;
import com.valneZa.epaper.domain.inapp.billing.EditionPassChecker;
import com.valneZa.epaper.domain.subscriptions.SubscriptionsManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class AuthManager_Factory implements Factory<AuthManager> {
  /**
   * Providers are stored without null checks, so a null one only shows up as a
   * NullPointerException when get() runs.
   */
  private final Provider<PaywallSDKManager> paywallSdkManagerProvider;

  private final Provider<SubscriptionsManager> subscriptionsManagerProvider;

  private final Provider<EditionPassChecker> editionPassCheckerProvider;

  private final Provider<PaywallSystemManager> paywallSystemManagerProvider;

  private final Provider<OIDCLoginController> oidcLoginControllerProvider;

  private final Provider<PaywallPianoInitializer> paywallPianoInitializerProvider;

  public AuthManager_Factory(Provider<PaywallSDKManager> paywallSdkManagerProvider,
      Provider<SubscriptionsManager> subscriptionsManagerProvider,
      Provider<EditionPassChecker> editionPassCheckerProvider,
      Provider<PaywallSystemManager> paywallSystemManagerProvider,
      Provider<OIDCLoginController> oidcLoginControllerProvider,
      Provider<PaywallPianoInitializer> paywallPianoInitializerProvider) {
    this.paywallSdkManagerProvider = paywallSdkManagerProvider;
    this.subscriptionsManagerProvider = subscriptionsManagerProvider;
    this.editionPassCheckerProvider = editionPassCheckerProvider;
    this.paywallSystemManagerProvider = paywallSystemManagerProvider;
    this.oidcLoginControllerProvider = oidcLoginControllerProvider;
    this.paywallPianoInitializerProvider = paywallPianoInitializerProvider;
  }

  @Override
  public AuthManager get() {
    // Java evaluates arguments left to right, so the providers are queried in declaration order.
    // If one throws, the later ones are never asked and no AuthManager is built. Each call yields
    // a new AuthManager because newInstance always calls the constructor.
    return newInstance(paywallSdkManagerProvider.get(), subscriptionsManagerProvider.get(), editionPassCheckerProvider.get(), paywallSystemManagerProvider.get(), oidcLoginControllerProvider.get(), paywallPianoInitializerProvider.get());
  }

  /**
   * Returns a new factory holding the same six providers in the same order as the constructor, and
   * adds no caching of its own.
   */
  public static AuthManager_Factory create(
      Provider<PaywallSDKManager> paywallSdkManagerProvider,
      Provider<SubscriptionsManager> subscriptionsManagerProvider,
      Provider<EditionPassChecker> editionPassCheckerProvider,
      Provider<PaywallSystemManager> paywallSystemManagerProvider,
      Provider<OIDCLoginController> oidcLoginControllerProvider,
      Provider<PaywallPianoInitializer> paywallPianoInitializerProvider) {
    return new AuthManager_Factory(paywallSdkManagerProvider, subscriptionsManagerProvider, editionPassCheckerProvider, paywallSystemManagerProvider, oidcLoginControllerProvider, paywallPianoInitializerProvider);
  }

  /**
   * Builds an AuthManager directly from values the caller already holds, skipping the providers.
   * The parameter order mirrors the AuthManager constructor.
   */
  public static AuthManager newInstance(PaywallSDKManager paywallSdkManager,
      SubscriptionsManager subscriptionsManager, EditionPassChecker editionPassChecker,
      PaywallSystemManager paywallSystemManager, OIDCLoginController oidcLoginController,
      PaywallPianoInitializer paywallPianoInitializer) {
    return new AuthManager(paywallSdkManager, subscriptionsManager, editionPassChecker, paywallSystemManager, oidcLoginController, paywallPianoInitializer);
  }
}
