/*
 * Supplies FuWAccountManager instances by resolving six providers and passing their values to the
 * FuWAccountManager constructor in a fixed order. Among the factories here it depends on the most
 * others. Its AuthManager input comes from AuthManager_Factory, which in turn needs the
 * PaywallSystemManager and PaywallSDKManager, and this factory also requests the
 * PaywallSystemManager directly. It keeps no state beyond the provider references, so each get()
 * returns a newly constructed FuWAccountManager.
 */
package com.valneZa.epaper.domain.account.fuw;

import ch.tcs.android.misc.controllers.ApplicationStateController;

import com.valneZa.epaper.domain.account.AuthManager;
import com.valneZa.epaper.domain.account.paywall.PaywallSystemManager;
import com.valneZa.epaper.misc.coroutines.AppExecutors;
import com.valneZa.epaper.misc.preferences.FuWPreferences;
import com.valneZa.h24.epaper.data.network.interactors.FuWCheckingInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class FuWAccountManager_Factory implements Factory<FuWAccountManager> {
  private final Provider<FuWCheckingInteractor> checkingInteractorProvider;

  /**
   * Resolving this provider can set off construction of everything AuthManager needs, including
   * its own PaywallSystemManager lookup.
   */
  private final Provider<AuthManager> authManagerProvider;

  private final Provider<ApplicationStateController> applicationStateControllerProvider;

  private final Provider<FuWPreferences> fuwPreferencesProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<PaywallSystemManager> paywallSystemManagerProvider;

  public FuWAccountManager_Factory(Provider<FuWCheckingInteractor> checkingInteractorProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<ApplicationStateController> applicationStateControllerProvider,
      Provider<FuWPreferences> fuwPreferencesProvider, Provider<AppExecutors> appExecutorsProvider,
      Provider<PaywallSystemManager> paywallSystemManagerProvider) {
    this.checkingInteractorProvider = checkingInteractorProvider;
    this.authManagerProvider = authManagerProvider;
    this.applicationStateControllerProvider = applicationStateControllerProvider;
    this.fuwPreferencesProvider = fuwPreferencesProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.paywallSystemManagerProvider = paywallSystemManagerProvider;
  }

  @Override
  public FuWAccountManager get() {
    // Arguments resolve left to right. An exception from any provider, for example the AuthManager
    // one, ends the call before the remaining providers run.
    return newInstance(checkingInteractorProvider.get(), authManagerProvider.get(), applicationStateControllerProvider.get(), fuwPreferencesProvider.get(), appExecutorsProvider.get(), paywallSystemManagerProvider.get());
  }

  public static FuWAccountManager_Factory create(
      Provider<FuWCheckingInteractor> checkingInteractorProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<ApplicationStateController> applicationStateControllerProvider,
      Provider<FuWPreferences> fuwPreferencesProvider, Provider<AppExecutors> appExecutorsProvider,
      Provider<PaywallSystemManager> paywallSystemManagerProvider) {
    // Works the same as calling the constructor, but gives a static entry point so the factory can
    // be obtained without new.
    return new FuWAccountManager_Factory(checkingInteractorProvider, authManagerProvider, applicationStateControllerProvider, fuwPreferencesProvider, appExecutorsProvider, paywallSystemManagerProvider);
  }

  /**
   * Builds a FuWAccountManager from ready values with no provider lookups. The argument order must
   * match the FuWAccountManager constructor.
   */
  public static FuWAccountManager newInstance(FuWCheckingInteractor checkingInteractor,
      AuthManager authManager, ApplicationStateController applicationStateController,
      FuWPreferences fuwPreferences, AppExecutors appExecutors,
      PaywallSystemManager paywallSystemManager) {
    return new FuWAccountManager(checkingInteractor, authManager, applicationStateController, fuwPreferences, appExecutors, paywallSystemManager);
  }
}
