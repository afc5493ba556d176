/*
 * Supplies PaywallPianoAppInitializer instances to Dagger. The seven providers are stored once in
 * the constructor and read only when get() is called, so creating the factory builds none of its
 * dependencies. get() resolves each provider in turn and hands the results to newInstance, the
 * single place that calls the initializer's constructor. create and the constructor are
 * interchangeable ways of making the factory. The factory keeps no instance, so any reuse of the
 * result happens outside this class.
 */
package com.valneZa.epaper.domain.account.piano;

import ch.valneza.unity.piano.domain.entitlement.PianoEntitlementTokenProvider;
import ch.valneza.unity.piano.domain.oidc.OIDCLoginController;
import ch.tcs.android.misc.controllers.ApplicationStateController;

import com.valneZa.epaper.domain.account.AuthManager;
import com.valneZa.epaper.domain.account.paywall.PaywallSystemManager;
import com.valneZa.epaper.domain.firebase.FirebaseRemoteConfigManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class PaywallPianoAppInitializer_Factory implements Factory<PaywallPianoAppInitializer> {
  private final Provider<AuthManager> authManagerProvider;

  private final Provider<ApplicationStateController> applicationStateControllerProvider;

  private final Provider<OIDCLoginController> oidcLoginControllerProvider;

  private final Provider<PaywallSystemManager> paywallSystemManagerProvider;

  private final Provider<PianoEntitlementTokenProvider> pianoEntitlementTokenProvider;

  private final Provider<FirebaseRemoteConfigManager> firebaseRemoteConfigManagerProvider;

  private final Provider<PianoEntitlementTracker> pianoEntitlementTrackerProvider;

  /**
   * Storing providers rather than values defers building each dependency until get(), which lets
   * this factory exist before any of those objects do.
   */
  public PaywallPianoAppInitializer_Factory(Provider<AuthManager> authManagerProvider,
      Provider<ApplicationStateController> applicationStateControllerProvider,
      Provider<OIDCLoginController> oidcLoginControllerProvider,
      Provider<PaywallSystemManager> paywallSystemManagerProvider,
      Provider<PianoEntitlementTokenProvider> pianoEntitlementTokenProvider,
      Provider<FirebaseRemoteConfigManager> firebaseRemoteConfigManagerProvider,
      Provider<PianoEntitlementTracker> pianoEntitlementTrackerProvider) {
    this.authManagerProvider = authManagerProvider;
    this.applicationStateControllerProvider = applicationStateControllerProvider;
    this.oidcLoginControllerProvider = oidcLoginControllerProvider;
    this.paywallSystemManagerProvider = paywallSystemManagerProvider;
    this.pianoEntitlementTokenProvider = pianoEntitlementTokenProvider;
    this.firebaseRemoteConfigManagerProvider = firebaseRemoteConfigManagerProvider;
    this.pianoEntitlementTrackerProvider = pianoEntitlementTrackerProvider;
  }

  @Override
  public PaywallPianoAppInitializer get() {
    // Dependencies are fetched in parameter order, left to right; if, for example, the fourth
    // provider throws, the first three values have already been built and are dropped without an
    // initializer being made.
    return newInstance(authManagerProvider.get(), applicationStateControllerProvider.get(), oidcLoginControllerProvider.get(), paywallSystemManagerProvider.get(), pianoEntitlementTokenProvider.get(), firebaseRemoteConfigManagerProvider.get(), pianoEntitlementTrackerProvider.get());
  }

  /**
   * create is static so generated graph code can obtain the factory without an existing instance;
   * it does nothing beyond calling the constructor.
   */
  public static PaywallPianoAppInitializer_Factory create(
      Provider<AuthManager> authManagerProvider,
      Provider<ApplicationStateController> applicationStateControllerProvider,
      Provider<OIDCLoginController> oidcLoginControllerProvider,
      Provider<PaywallSystemManager> paywallSystemManagerProvider,
      Provider<PianoEntitlementTokenProvider> pianoEntitlementTokenProvider,
      Provider<FirebaseRemoteConfigManager> firebaseRemoteConfigManagerProvider,
      Provider<PianoEntitlementTracker> pianoEntitlementTrackerProvider) {
    return new PaywallPianoAppInitializer_Factory(authManagerProvider, applicationStateControllerProvider, oidcLoginControllerProvider, paywallSystemManagerProvider, pianoEntitlementTokenProvider, firebaseRemoteConfigManagerProvider, pianoEntitlementTrackerProvider);
  }

  /**
   * Every parameter has a distinct type, so the compiler rejects any argument order that does not
   * match the initializer's constructor; if two inputs ever shared a type, a swapped pair would
   * compile without error.
   */
  public static PaywallPianoAppInitializer newInstance(AuthManager authManager,
      ApplicationStateController applicationStateController,
      OIDCLoginController oidcLoginController, PaywallSystemManager paywallSystemManager,
      PianoEntitlementTokenProvider pianoEntitlementTokenProvider,
      FirebaseRemoteConfigManager fbRemoteConfigManager,
      PianoEntitlementTracker pianoEntitlementTracker) {
    return new PaywallPianoAppInitializer(authManager, applicationStateController, oidcLoginController, paywallSystemManager, pianoEntitlementTokenProvider, fbRemoteConfigManager, pianoEntitlementTracker);
  }
}
