/*
 * Builds EPaperAPIUtils objects for Dagger's dependency graph from four providers. The graph calls
 * create once to store the providers, then calls get whenever it needs an instance. get resolves
 * the auth, FuW account and paywall managers at that moment and passes them to newInstance, which
 * calls the EPaperAPIUtils constructor. The header-builder provider goes through without being
 * resolved.
 */
package com.valneZa.epaper.data.network.request;

import com.valneZa.epaper.domain.account.AuthManager;
import com.valneZa.epaper.domain.account.fuw.FuWAccountManager;
import com.valneZa.epaper.domain.account.paywall.PaywallSystemManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EPaperAPIUtils_Factory implements Factory<EPaperAPIUtils> {
  // This one is kept as a provider and handed on unresolved, unlike the other three, so
  // EPaperAPIUtils decides when and how often to fetch a RequestHeaderBuilder.
  private final Provider<RequestHeaderBuilder> requestHeaderBuilderProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<FuWAccountManager> fuWAccountManagerProvider;

  private final Provider<PaywallSystemManager> paywallSystemManagerProvider;

  public EPaperAPIUtils_Factory(Provider<RequestHeaderBuilder> requestHeaderBuilderProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<FuWAccountManager> fuWAccountManagerProvider,
      Provider<PaywallSystemManager> paywallSystemManagerProvider) {
    this.requestHeaderBuilderProvider = requestHeaderBuilderProvider;
    this.authManagerProvider = authManagerProvider;
    this.fuWAccountManagerProvider = fuWAccountManagerProvider;
    this.paywallSystemManagerProvider = paywallSystemManagerProvider;
  }

  @Override
  public EPaperAPIUtils get() {
    // Each call asks the three manager providers again and constructs a new EPaperAPIUtils.
    // Whether the managers are shared between instances depends on how those providers are scoped,
    // not on this factory.
    return newInstance(requestHeaderBuilderProvider, authManagerProvider.get(), fuWAccountManagerProvider.get(), paywallSystemManagerProvider.get());
  }

  public static EPaperAPIUtils_Factory create(
      Provider<RequestHeaderBuilder> requestHeaderBuilderProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<FuWAccountManager> fuWAccountManagerProvider,
      Provider<PaywallSystemManager> paywallSystemManagerProvider) {
    return new EPaperAPIUtils_Factory(requestHeaderBuilderProvider, authManagerProvider, fuWAccountManagerProvider, paywallSystemManagerProvider);
  }

  public static EPaperAPIUtils newInstance(
      Provider<RequestHeaderBuilder> requestHeaderBuilderProvider, AuthManager authManager,
      FuWAccountManager fuWAccountManager, PaywallSystemManager paywallSystemManager) {
    return new EPaperAPIUtils(requestHeaderBuilderProvider, authManager, fuWAccountManager, paywallSystemManager);
  }
}
