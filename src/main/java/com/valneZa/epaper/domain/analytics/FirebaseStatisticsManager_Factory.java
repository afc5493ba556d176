/*
 * Supplies FirebaseStatisticsManager instances to Dagger from ten inputs: device data, per-target
 * hardcoded values, purchase events, in-app open status, authentication, the entitlement and OIDC
 * login controllers, preferences, and the paywall system manager. The providers are stored at
 * construction and resolved only inside get(), which passes the ten values through newInstance to
 * the manager's constructor. InAppOpenStatus is itself built from an AuthManager, so the manager
 * can hold an AuthManager both directly and through that status object; whether these are one
 * instance depends on the AuthManager binding. Each get() call builds a new manager.
 */
package com.valneZa.epaper.domain.analytics;

import android.content.Context;

import ch.valneza.unity.piano.domain.entitlement.PianoEntitlementController;
import ch.valneza.unity.piano.domain.oidc.OIDCLoginController;

import com.valneZa.epaper.config.targets.TargetHardcodedValues;
import com.valneZa.epaper.domain.account.AuthManager;
import com.valneZa.epaper.domain.account.paywall.PaywallSystemManager;
import com.valneZa.epaper.domain.inapp.PurchaseEventsListenerImpl;
import com.valneZa.epaper.misc.device.DeviceInformationHelper;
import com.valneZa.epaper.misc.preferences.CustomPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class FirebaseStatisticsManager_Factory implements Factory<FirebaseStatisticsManager> {
  private final Provider<Context> contextProvider;

  private final Provider<DeviceInformationHelper> deviceInformationHelperProvider;

  private final Provider<TargetHardcodedValues> targetHardcodedValuesProvider;

  /**
   * The field asks for PurchaseEventsListenerImpl itself, so the graph must bind that exact type;
   * a binding for some other listener type would not satisfy it.
   */
  private final Provider<PurchaseEventsListenerImpl> purchaseEventsListenerProvider;

  /**
   * InAppOpenStatus comes from InAppOpenStatus_Factory in this package, which needs only an
   * AuthManager provider.
   */
  private final Provider<InAppOpenStatus> inAppOpenStatusProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<PianoEntitlementController> pianoEntitlementControllerProvider;

  private final Provider<OIDCLoginController> oidcLoginControllerProvider;

  private final Provider<CustomPreferences> preferencesProvider;

  private final Provider<PaywallSystemManager> paywallSystemManagerProvider;

  public FirebaseStatisticsManager_Factory(Provider<Context> contextProvider,
      Provider<DeviceInformationHelper> deviceInformationHelperProvider,
      Provider<TargetHardcodedValues> targetHardcodedValuesProvider,
      Provider<PurchaseEventsListenerImpl> purchaseEventsListenerProvider,
      Provider<InAppOpenStatus> inAppOpenStatusProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<PianoEntitlementController> pianoEntitlementControllerProvider,
      Provider<OIDCLoginController> oidcLoginControllerProvider,
      Provider<CustomPreferences> preferencesProvider,
      Provider<PaywallSystemManager> paywallSystemManagerProvider) {
    this.contextProvider = contextProvider;
    this.deviceInformationHelperProvider = deviceInformationHelperProvider;
    this.targetHardcodedValuesProvider = targetHardcodedValuesProvider;
    this.purchaseEventsListenerProvider = purchaseEventsListenerProvider;
    this.inAppOpenStatusProvider = inAppOpenStatusProvider;
    this.authManagerProvider = authManagerProvider;
    this.pianoEntitlementControllerProvider = pianoEntitlementControllerProvider;
    this.oidcLoginControllerProvider = oidcLoginControllerProvider;
    this.preferencesProvider = preferencesProvider;
    this.paywallSystemManagerProvider = paywallSystemManagerProvider;
  }

  @Override
  public FirebaseStatisticsManager get() {
    // All ten providers are read on every call, in parameter order; two calls give two managers,
    // whose dependencies are shared only where the bindings make them so.
    return newInstance(contextProvider.get(), deviceInformationHelperProvider.get(), targetHardcodedValuesProvider.get(), purchaseEventsListenerProvider.get(), inAppOpenStatusProvider.get(), authManagerProvider.get(), pianoEntitlementControllerProvider.get(), oidcLoginControllerProvider.get(), preferencesProvider.get(), paywallSystemManagerProvider.get());
  }

  public static FirebaseStatisticsManager_Factory create(Provider<Context> contextProvider,
      Provider<DeviceInformationHelper> deviceInformationHelperProvider,
      Provider<TargetHardcodedValues> targetHardcodedValuesProvider,
      Provider<PurchaseEventsListenerImpl> purchaseEventsListenerProvider,
      Provider<InAppOpenStatus> inAppOpenStatusProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<PianoEntitlementController> pianoEntitlementControllerProvider,
      Provider<OIDCLoginController> oidcLoginControllerProvider,
      Provider<CustomPreferences> preferencesProvider,
      Provider<PaywallSystemManager> paywallSystemManagerProvider) {
    return new FirebaseStatisticsManager_Factory(contextProvider, deviceInformationHelperProvider, targetHardcodedValuesProvider, purchaseEventsListenerProvider, inAppOpenStatusProvider, authManagerProvider, pianoEntitlementControllerProvider, oidcLoginControllerProvider, preferencesProvider, paywallSystemManagerProvider);
  }

  /**
   * Parameter types are all distinct, so a mismatch between this argument list and the manager's
   * constructor fails at compile time; adding a constructor parameter means adding a field, a
   * constructor argument, a get() call and a create argument here as well.
   */
  public static FirebaseStatisticsManager newInstance(Context context,
      DeviceInformationHelper deviceInformationHelper,
      TargetHardcodedValues targetHardcodedValues,
      PurchaseEventsListenerImpl purchaseEventsListener, InAppOpenStatus inAppOpenStatus,
      AuthManager authManager, PianoEntitlementController pianoEntitlementController,
      OIDCLoginController oidcLoginController, CustomPreferences preferences,
      PaywallSystemManager paywallSystemManager) {
    return new FirebaseStatisticsManager(context, deviceInformationHelper, targetHardcodedValues, purchaseEventsListener, inAppOpenStatus, authManager, pianoEntitlementController, oidcLoginController, preferences, paywallSystemManager);
  }
}
