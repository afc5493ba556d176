/*
 * Builds PianoEntitlementTracker instances for Dagger from seven inputs: authentication, the OIDC
 * login controller, the paywall system manager, device information, the monthly pass checker, the
 * entitlement controller and in-app preferences. The constructor only stores the providers; get()
 * then resolves all of them and passes them through newInstance, the one place the tracker's
 * constructor is called. create mirrors the constructor for use by the graph. No state is kept
 * between calls, so each get() returns a distinct tracker.
 */
package com.valneZa.epaper.domain.account.piano;

import ch.valneza.unity.piano.domain.entitlement.PianoEntitlementController;
import ch.valneza.unity.piano.domain.oidc.OIDCLoginController;

import com.valneZa.epaper.domain.account.AuthManager;
import com.valneZa.epaper.domain.account.paywall.PaywallSystemManager;
import com.valneZa.epaper.domain.inapp.InAppPreferences;
import com.valneZa.epaper.domain.inapp.billing.MonthlyPassChecker;
import com.valneZa.epaper.misc.device.DeviceInformationHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class PianoEntitlementTracker_Factory implements Factory<PianoEntitlementTracker> {
  private final Provider<AuthManager> authManagerProvider;

  private final Provider<OIDCLoginController> oidcLoginControllerProvider;

  private final Provider<PaywallSystemManager> paywallSystemManagerProvider;

  private final Provider<DeviceInformationHelper> deviceInformationHelperProvider;

  /**
   * MonthlyPassChecker and InAppPreferences come from the in-app billing packages, so the tracker
   * depends on both the login side and the purchase side of the app.
   */
  private final Provider<MonthlyPassChecker> monthlyPassCheckerProvider;

  private final Provider<PianoEntitlementController> pianoEntitlementControllerProvider;

  private final Provider<InAppPreferences> inAppPreferencesProvider;

  public PianoEntitlementTracker_Factory(Provider<AuthManager> authManagerProvider,
      Provider<OIDCLoginController> oidcLoginControllerProvider,
      Provider<PaywallSystemManager> paywallSystemManagerProvider,
      Provider<DeviceInformationHelper> deviceInformationHelperProvider,
      Provider<MonthlyPassChecker> monthlyPassCheckerProvider,
      Provider<PianoEntitlementController> pianoEntitlementControllerProvider,
      Provider<InAppPreferences> inAppPreferencesProvider) {
    this.authManagerProvider = authManagerProvider;
    this.oidcLoginControllerProvider = oidcLoginControllerProvider;
    this.paywallSystemManagerProvider = paywallSystemManagerProvider;
    this.deviceInformationHelperProvider = deviceInformationHelperProvider;
    this.monthlyPassCheckerProvider = monthlyPassCheckerProvider;
    this.pianoEntitlementControllerProvider = pianoEntitlementControllerProvider;
    this.inAppPreferencesProvider = inAppPreferencesProvider;
  }

  @Override
  public PianoEntitlementTracker get() {
    // The seven provider calls run left to right in the order of the tracker's constructor
    // parameters; an exception from any one aborts the call and no tracker is returned.
    return newInstance(authManagerProvider.get(), oidcLoginControllerProvider.get(), paywallSystemManagerProvider.get(), deviceInformationHelperProvider.get(), monthlyPassCheckerProvider.get(), pianoEntitlementControllerProvider.get(), inAppPreferencesProvider.get());
  }

  /**
   * create is equivalent to calling the constructor directly and exists so the graph can make the
   * factory through a static method.
   */
  public static PianoEntitlementTracker_Factory create(Provider<AuthManager> authManagerProvider,
      Provider<OIDCLoginController> oidcLoginControllerProvider,
      Provider<PaywallSystemManager> paywallSystemManagerProvider,
      Provider<DeviceInformationHelper> deviceInformationHelperProvider,
      Provider<MonthlyPassChecker> monthlyPassCheckerProvider,
      Provider<PianoEntitlementController> pianoEntitlementControllerProvider,
      Provider<InAppPreferences> inAppPreferencesProvider) {
    return new PianoEntitlementTracker_Factory(authManagerProvider, oidcLoginControllerProvider, paywallSystemManagerProvider, deviceInformationHelperProvider, monthlyPassCheckerProvider, pianoEntitlementControllerProvider, inAppPreferencesProvider);
  }

  /**
   * newInstance takes ready values, so callers outside the graph can build a tracker without
   * providers; it adds no checks and no defaults.
   */
  public static PianoEntitlementTracker newInstance(AuthManager authManager,
      OIDCLoginController oidcLoginController, PaywallSystemManager paywallSystemManager,
      DeviceInformationHelper deviceInformationHelper, MonthlyPassChecker monthlyPassChecker,
      PianoEntitlementController pianoEntitlementController, InAppPreferences inAppPreferences) {
    return new PianoEntitlementTracker(authManager, oidcLoginController, paywallSystemManager, deviceInformationHelper, monthlyPassChecker, pianoEntitlementController, inAppPreferences);
  }
}
