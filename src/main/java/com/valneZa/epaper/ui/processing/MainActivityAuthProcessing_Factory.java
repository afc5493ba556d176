/*
 * Builds MainActivityAuthProcessing objects for Dagger from four providers. The constructor or
 * create() stores the providers. Each get() then reads one value from every provider and hands
 * them to newInstance, which calls the MainActivityAuthProcessing constructor. The factory keeps
 * no other state, so one instance can serve many get() calls.
 */
package com.valneZa.epaper.ui.processing;

import com.valneZa.epaper.domain.account.AuthManager;
import com.valneZa.epaper.domain.inapp.InAppManager;
import com.valneZa.epaper.domain.subscriptions.SubscriptionsManager;
import com.valneZa.epaper.ui.activities.MainActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainActivityAuthProcessing_Factory implements Factory<MainActivityAuthProcessing> {
  private final Provider<AuthManager> authManagerProvider;

  private final Provider<SubscriptionsManager> subscriptionsManagerProvider;

  private final Provider<MainActivity> mainActivityProvider;

  private final Provider<InAppManager> inAppManagerProvider;

  public MainActivityAuthProcessing_Factory(Provider<AuthManager> authManagerProvider,
      Provider<SubscriptionsManager> subscriptionsManagerProvider,
      Provider<MainActivity> mainActivityProvider, Provider<InAppManager> inAppManagerProvider) {
    this.authManagerProvider = authManagerProvider;
    this.subscriptionsManagerProvider = subscriptionsManagerProvider;
    this.mainActivityProvider = mainActivityProvider;
    this.inAppManagerProvider = inAppManagerProvider;
  }

  @Override
  public MainActivityAuthProcessing get() {
    // Calls all four providers again on every invocation, in the order auth manager, subscriptions
    // manager, activity, in-app manager; whether repeated calls share objects is decided by those
    // providers, not here.
    return newInstance(authManagerProvider.get(), subscriptionsManagerProvider.get(), mainActivityProvider.get(), inAppManagerProvider.get());
  }

  public static MainActivityAuthProcessing_Factory create(
      Provider<AuthManager> authManagerProvider,
      Provider<SubscriptionsManager> subscriptionsManagerProvider,
      Provider<MainActivity> mainActivityProvider, Provider<InAppManager> inAppManagerProvider) {
    return new MainActivityAuthProcessing_Factory(authManagerProvider, subscriptionsManagerProvider, mainActivityProvider, inAppManagerProvider);
  }

  // Lets a caller that already holds the four dependencies build the object without providers; the
  // argument order must match the constructor's.
  public static MainActivityAuthProcessing newInstance(AuthManager authManager,
      SubscriptionsManager subscriptionsManager, MainActivity mainActivity,
      InAppManager inAppManager) {
    return new MainActivityAuthProcessing(authManager, subscriptionsManager, mainActivity, inAppManager);
  }
}
