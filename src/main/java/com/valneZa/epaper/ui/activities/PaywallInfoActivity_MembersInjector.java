/*
 * Fills the dependency fields of an already constructed PaywallInfoActivity from seven
 * javax.inject providers. Building the injector only stores the providers. Nothing is fetched
 * until injectMembers runs. That method first hands a DispatchingAndroidInjector to the
 * DaggerAppCompatActivity base helper, then calls get() on each remaining provider and passes the
 * result to a static setter that writes one activity field. The setters assign fields directly, so
 * the matching activity fields must be visible from this package. Each setter can also be called
 * on its own to set a single field.
 */
package com.valneZa.epaper.ui.activities;

import ch.valneza.unity.piano.domain.entitlement.PianoEntitlementController;
import ch.valneza.unity.piano.domain.oidc.OIDCLoginController;

import com.valneZa.epaper.domain.account.AuthManager;
import com.valneZa.epaper.domain.account.paywall.PaywallSDKManager;
import com.valneZa.epaper.domain.account.paywall.PaywallSystemManager;
import com.valneZa.epaper.misc.preferences.CustomPreferences;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Implements MembersInjector so that PaywallInfoActivity fields can be populated after the
 * activity exists; this class never creates the activity.
 */
@DaggerGenerated
public final class PaywallInfoActivity_MembersInjector implements MembersInjector<PaywallInfoActivity> {
  /**
   * Yields the injector that the DaggerAppCompatActivity base stores as its androidInjector; it is
   * written through the base class helper rather than a setter here.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<PaywallSDKManager> paywallSDKManagerProvider;

  private final Provider<CustomPreferences> customPreferencesProvider;

  private final Provider<OIDCLoginController> oidcLoginControllerProvider;

  private final Provider<PianoEntitlementController> pianoEntitlementControllerProvider;

  private final Provider<PaywallSystemManager> paywallSystemManagerProvider;

  /**
   * Stores the providers without calling them, so building the injector has no side effects. Every
   * parameter has a distinct type, so swapping two arguments fails to compile.
   */
  public PaywallInfoActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<PaywallSDKManager> paywallSDKManagerProvider,
      Provider<CustomPreferences> customPreferencesProvider,
      Provider<OIDCLoginController> oidcLoginControllerProvider,
      Provider<PianoEntitlementController> pianoEntitlementControllerProvider,
      Provider<PaywallSystemManager> paywallSystemManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.authManagerProvider = authManagerProvider;
    this.paywallSDKManagerProvider = paywallSDKManagerProvider;
    this.customPreferencesProvider = customPreferencesProvider;
    this.oidcLoginControllerProvider = oidcLoginControllerProvider;
    this.pianoEntitlementControllerProvider = pianoEntitlementControllerProvider;
    this.paywallSystemManagerProvider = paywallSystemManagerProvider;
  }

  /**
   * Static factory that returns the same object as the constructor, typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<PaywallInfoActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<PaywallSDKManager> paywallSDKManagerProvider,
      Provider<CustomPreferences> customPreferencesProvider,
      Provider<OIDCLoginController> oidcLoginControllerProvider,
      Provider<PianoEntitlementController> pianoEntitlementControllerProvider,
      Provider<PaywallSystemManager> paywallSystemManagerProvider) {
    return new PaywallInfoActivity_MembersInjector(androidInjectorProvider, authManagerProvider, paywallSDKManagerProvider, customPreferencesProvider, oidcLoginControllerProvider, pianoEntitlementControllerProvider, paywallSystemManagerProvider);
  }

  @Override
  public void injectMembers(PaywallInfoActivity instance) {
    // The base field is written first, then the six own fields in declaration order. If a get()
    // throws, the fields before it stay set and later ones keep their defaults. For example, a
    // failure in the PaywallSDKManager provider leaves only androidInjector and authManager
    // assigned.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectAuthManager(instance, authManagerProvider.get());
    injectPaywallSDKManager(instance, paywallSDKManagerProvider.get());
    injectCustomPreferences(instance, customPreferencesProvider.get());
    injectOidcLoginController(instance, oidcLoginControllerProvider.get());
    injectPianoEntitlementController(instance, pianoEntitlementControllerProvider.get());
    injectPaywallSystemManager(instance, paywallSystemManagerProvider.get());
  }

  /**
   * The annotation names the activity field this setter writes. The value is assigned exactly as
   * passed, with no null check beyond what the parameter type allows.
   */
  @InjectedFieldSignature("com.valneZa.epaper.ui.activities.PaywallInfoActivity.authManager")
  public static void injectAuthManager(PaywallInfoActivity instance, AuthManager authManager) {
    instance.authManager = authManager;
  }

  @InjectedFieldSignature("com.valneZa.epaper.ui.activities.PaywallInfoActivity.paywallSDKManager")
  public static void injectPaywallSDKManager(PaywallInfoActivity instance,
      PaywallSDKManager paywallSDKManager) {
    instance.paywallSDKManager = paywallSDKManager;
  }

  @InjectedFieldSignature("com.valneZa.epaper.ui.activities.PaywallInfoActivity.customPreferences")
  public static void injectCustomPreferences(PaywallInfoActivity instance,
      CustomPreferences customPreferences) {
    instance.customPreferences = customPreferences;
  }

  @InjectedFieldSignature("com.valneZa.epaper.ui.activities.PaywallInfoActivity.oidcLoginController")
  public static void injectOidcLoginController(PaywallInfoActivity instance,
      OIDCLoginController oidcLoginController) {
    instance.oidcLoginController = oidcLoginController;
  }

  /**
   * Works the same way as the other setters: calling it after injectMembers replaces the value
   * that was already injected.
   */
  @InjectedFieldSignature("com.valneZa.epaper.ui.activities.PaywallInfoActivity.pianoEntitlementController")
  public static void injectPianoEntitlementController(PaywallInfoActivity instance,
      PianoEntitlementController pianoEntitlementController) {
    instance.pianoEntitlementController = pianoEntitlementController;
  }

  @InjectedFieldSignature("com.valneZa.epaper.ui.activities.PaywallInfoActivity.paywallSystemManager")
  public static void injectPaywallSystemManager(PaywallInfoActivity instance,
      PaywallSystemManager paywallSystemManager) {
    instance.paywallSystemManager = paywallSystemManager;
  }
}
