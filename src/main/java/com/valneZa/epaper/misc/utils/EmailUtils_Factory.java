/*
 * A Dagger factory for EmailUtils, which takes twelve dependencies: the Activity, device
 * information, authentication, target constants, two Piano controllers, paywall system and SDK
 * managers, preferences, a monthly pass checker, push preferences and a Piano events logger. The
 * constructor only stores the twelve providers. get resolves every one of them on each call and
 * forwards the values to newInstance, which calls the EmailUtils constructor with them in the same
 * fixed order. create is the static route for building the factory from providers.
 */
package com.valneZa.epaper.misc.utils;

import android.app.Activity;

import ch.valneza.unity.piano.domain.entitlement.PianoEntitlementController;
import ch.valneza.unity.piano.domain.events.PianoEventsLogger;
import ch.valneza.unity.piano.domain.oidc.OIDCLoginController;

import com.valneZa.epaper.config.targets.TargetConstants;
import com.valneZa.epaper.domain.account.AuthManager;
import com.valneZa.epaper.domain.account.paywall.PaywallSDKManager;
import com.valneZa.epaper.domain.account.paywall.PaywallSystemManager;
import com.valneZa.epaper.domain.inapp.billing.MonthlyPassChecker;
import com.valneZa.epaper.misc.device.DeviceInformationHelper;
import com.valneZa.epaper.misc.preferences.CustomPreferences;
import com.valneZa.epaper.misc.preferences.PushPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class EmailUtils_Factory implements Factory<EmailUtils> {
  /**
   * Named as a context but typed as Activity, so the binding behind it must supply an Activity.
   */
  private final Provider<Activity> contextProvider;

  private final Provider<DeviceInformationHelper> deviceInfoUtilsProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<TargetConstants> targetConstantsProvider;

  private final Provider<OIDCLoginController> oIDCLoginControllerProvider;

  private final Provider<PianoEntitlementController> pianoEntitlementControllerProvider;

  /**
   * Two separate paywall providers exist here, the system manager and the SDK manager, and they
   * reach EmailUtils as distinct arguments.
   */
  private final Provider<PaywallSystemManager> paywallSystemManagerProvider;

  private final Provider<CustomPreferences> customPreferencesProvider;

  private final Provider<PaywallSDKManager> paywallSDKManagerProvider;

  private final Provider<MonthlyPassChecker> monthlyPassCheckerProvider;

  private final Provider<PushPreferences> pushPreferencesProvider;

  private final Provider<PianoEventsLogger> pianoEventsLoggerProvider;

  /**
   * Only assigns fields; no provider is called here, so building the factory never triggers any
   * dependency construction.
   */
  public EmailUtils_Factory(Provider<Activity> contextProvider,
      Provider<DeviceInformationHelper> deviceInfoUtilsProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<TargetConstants> targetConstantsProvider,
      Provider<OIDCLoginController> oIDCLoginControllerProvider,
      Provider<PianoEntitlementController> pianoEntitlementControllerProvider,
      Provider<PaywallSystemManager> paywallSystemManagerProvider,
      Provider<CustomPreferences> customPreferencesProvider,
      Provider<PaywallSDKManager> paywallSDKManagerProvider,
      Provider<MonthlyPassChecker> monthlyPassCheckerProvider,
      Provider<PushPreferences> pushPreferencesProvider,
      Provider<PianoEventsLogger> pianoEventsLoggerProvider) {
    this.contextProvider = contextProvider;
    this.deviceInfoUtilsProvider = deviceInfoUtilsProvider;
    this.authManagerProvider = authManagerProvider;
    this.targetConstantsProvider = targetConstantsProvider;
    this.oIDCLoginControllerProvider = oIDCLoginControllerProvider;
    this.pianoEntitlementControllerProvider = pianoEntitlementControllerProvider;
    this.paywallSystemManagerProvider = paywallSystemManagerProvider;
    this.customPreferencesProvider = customPreferencesProvider;
    this.paywallSDKManagerProvider = paywallSDKManagerProvider;
    this.monthlyPassCheckerProvider = monthlyPassCheckerProvider;
    this.pushPreferencesProvider = pushPreferencesProvider;
    this.pianoEventsLoggerProvider = pianoEventsLoggerProvider;
  }

  @Override
  public EmailUtils get() {
    // All twelve providers are called in constructor order, Activity first and the Piano events
    // logger last, on every get. No result is cached, so each call returns a new EmailUtils, and
    // any provider that throws stops construction at that point.
    return newInstance(contextProvider.get(), deviceInfoUtilsProvider.get(), authManagerProvider.get(), targetConstantsProvider.get(), oIDCLoginControllerProvider.get(), pianoEntitlementControllerProvider.get(), paywallSystemManagerProvider.get(), customPreferencesProvider.get(), paywallSDKManagerProvider.get(), monthlyPassCheckerProvider.get(), pushPreferencesProvider.get(), pianoEventsLoggerProvider.get());
  }

  public static EmailUtils_Factory create(Provider<Activity> contextProvider,
      Provider<DeviceInformationHelper> deviceInfoUtilsProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<TargetConstants> targetConstantsProvider,
      Provider<OIDCLoginController> oIDCLoginControllerProvider,
      Provider<PianoEntitlementController> pianoEntitlementControllerProvider,
      Provider<PaywallSystemManager> paywallSystemManagerProvider,
      Provider<CustomPreferences> customPreferencesProvider,
      Provider<PaywallSDKManager> paywallSDKManagerProvider,
      Provider<MonthlyPassChecker> monthlyPassCheckerProvider,
      Provider<PushPreferences> pushPreferencesProvider,
      Provider<PianoEventsLogger> pianoEventsLoggerProvider) {
    // Argument order matches the constructor exactly, so this is a plain pass-through to it.
    return new EmailUtils_Factory(contextProvider, deviceInfoUtilsProvider, authManagerProvider, targetConstantsProvider, oIDCLoginControllerProvider, pianoEntitlementControllerProvider, paywallSystemManagerProvider, customPreferencesProvider, paywallSDKManagerProvider, monthlyPassCheckerProvider, pushPreferencesProvider, pianoEventsLoggerProvider);
  }

  public static EmailUtils newInstance(Activity context, DeviceInformationHelper deviceInfoUtils,
      AuthManager authManager, TargetConstants targetConstants,
      OIDCLoginController oIDCLoginController, PianoEntitlementController pianoEntitlementController,
      PaywallSystemManager paywallSystemManager, CustomPreferences customPreferences,
      PaywallSDKManager paywallSDKManager, MonthlyPassChecker monthlyPassChecker,
      PushPreferences pushPreferences, PianoEventsLogger pianoEventsLogger) {
    // Parameter order here must match the EmailUtils constructor, because both the get path and
    // any direct callers rely on it.
    return new EmailUtils(context, deviceInfoUtils, authManager, targetConstants, oIDCLoginController, pianoEntitlementController, paywallSystemManager, customPreferences, paywallSDKManager, monthlyPassChecker, pushPreferences, pianoEventsLogger);
  }
}
