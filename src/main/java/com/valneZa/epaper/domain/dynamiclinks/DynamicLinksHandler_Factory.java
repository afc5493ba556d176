/*
 * Constructs DynamicLinksHandler instances for Dagger from five providers: the current activity,
 * the single-edition loading controller, date formatting helpers, the paywall manager and the OIDC
 * login controller. The constructor keeps the providers unresolved. get resolves them all and
 * passes them, in declaration order, to newInstance, the only call site here of the handler
 * constructor. The SingleEditionLoadingController it needs has its own factory in this package, so
 * resolving that provider may in turn build the controller and its six dependencies.
 */
package com.valneZa.epaper.domain.dynamiclinks;

import android.app.Activity;

import ch.valneza.unity.piano.domain.oidc.OIDCLoginController;

import com.valneZa.epaper.domain.account.paywall.PaywallSystemManager;
import com.valneZa.epaper.misc.utils.DateFormatUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class DynamicLinksHandler_Factory implements Factory<DynamicLinksHandler> {
  private final Provider<Activity> activityProvider;

  private final Provider<SingleEditionLoadingController> singleEditionLoadingControllerProvider;

  private final Provider<DateFormatUtils> dateFormatUtilsProvider;

  private final Provider<PaywallSystemManager> paywallSystemManagerProvider;

  private final Provider<OIDCLoginController> oidcLoginControllerProvider;

  public DynamicLinksHandler_Factory(Provider<Activity> activityProvider,
      Provider<SingleEditionLoadingController> singleEditionLoadingControllerProvider,
      Provider<DateFormatUtils> dateFormatUtilsProvider,
      Provider<PaywallSystemManager> paywallSystemManagerProvider,
      Provider<OIDCLoginController> oidcLoginControllerProvider) {
    this.activityProvider = activityProvider;
    this.singleEditionLoadingControllerProvider = singleEditionLoadingControllerProvider;
    this.dateFormatUtilsProvider = dateFormatUtilsProvider;
    this.paywallSystemManagerProvider = paywallSystemManagerProvider;
    this.oidcLoginControllerProvider = oidcLoginControllerProvider;
  }

  /**
   * Resolves every dependency eagerly, including the activity, so a handler can only be obtained
   * where the component offers an Activity binding.
   */
  @Override
  public DynamicLinksHandler get() {
    return newInstance(activityProvider.get(), singleEditionLoadingControllerProvider.get(), dateFormatUtilsProvider.get(), paywallSystemManagerProvider.get(), oidcLoginControllerProvider.get());
  }

  public static DynamicLinksHandler_Factory create(Provider<Activity> activityProvider,
      Provider<SingleEditionLoadingController> singleEditionLoadingControllerProvider,
      Provider<DateFormatUtils> dateFormatUtilsProvider,
      Provider<PaywallSystemManager> paywallSystemManagerProvider,
      Provider<OIDCLoginController> oidcLoginControllerProvider) {
    return new DynamicLinksHandler_Factory(activityProvider, singleEditionLoadingControllerProvider, dateFormatUtilsProvider, paywallSystemManagerProvider, oidcLoginControllerProvider);
  }

  /**
   * Takes values that are already resolved, so a component can construct the handler without
   * creating a factory object.
   */
  public static DynamicLinksHandler newInstance(Activity activity,
      SingleEditionLoadingController singleEditionLoadingController, DateFormatUtils dateFormatUtils,
      PaywallSystemManager paywallSystemManager, OIDCLoginController oidcLoginController) {
    return new DynamicLinksHandler(activity, singleEditionLoadingController, dateFormatUtils, paywallSystemManager, oidcLoginController);
  }
}
