/*
 * Produces EditionsDownloadManager objects for Dagger by combining five dependencies: the edition
 * document manager, the edition status manager, an EditionsLoadingController, the FuW account
 * manager and the auth manager. create() or the constructor captures the providers, and get()
 * resolves each one and forwards the values through newInstance() to the manager's constructor. No
 * instance is cached in the factory, so repeated get() calls each build a new manager over
 * whatever the providers return.
 */
package com.valneZa.epaper.domain.editions.loading;

import com.valneZa.epaper.domain.account.AuthManager;
import com.valneZa.epaper.domain.account.fuw.FuWAccountManager;
import com.valneZa.epaper.domain.editions.EditionDocManager;
import com.valneZa.epaper.domain.editions.EditionStatusManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EditionsDownloadManager_Factory implements Factory<EditionsDownloadManager> {
  private final Provider<EditionDocManager> editionDocManagerProvider;

  private final Provider<EditionStatusManager> editionStatusManagerProvider;

  // EditionsLoadingController_Factory.get() returns a new controller on each call. Whether
  // managers share one controller therefore depends on how this provider is bound.
  private final Provider<EditionsLoadingController> editionsLoadingControllerProvider;

  private final Provider<FuWAccountManager> fuWAccountManagerProvider;

  private final Provider<AuthManager> authManagerProvider;

  public EditionsDownloadManager_Factory(Provider<EditionDocManager> editionDocManagerProvider,
      Provider<EditionStatusManager> editionStatusManagerProvider,
      Provider<EditionsLoadingController> editionsLoadingControllerProvider,
      Provider<FuWAccountManager> fuWAccountManagerProvider,
      Provider<AuthManager> authManagerProvider) {
    this.editionDocManagerProvider = editionDocManagerProvider;
    this.editionStatusManagerProvider = editionStatusManagerProvider;
    this.editionsLoadingControllerProvider = editionsLoadingControllerProvider;
    this.fuWAccountManagerProvider = fuWAccountManagerProvider;
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public EditionsDownloadManager get() {
    // Resolution follows the constructor's order: documents, status, loading controller, account,
    // auth. A provider that throws stops construction before newInstance() runs.
    return newInstance(editionDocManagerProvider.get(), editionStatusManagerProvider.get(), editionsLoadingControllerProvider.get(), fuWAccountManagerProvider.get(), authManagerProvider.get());
  }

  public static EditionsDownloadManager_Factory create(
      Provider<EditionDocManager> editionDocManagerProvider,
      Provider<EditionStatusManager> editionStatusManagerProvider,
      Provider<EditionsLoadingController> editionsLoadingControllerProvider,
      Provider<FuWAccountManager> fuWAccountManagerProvider,
      Provider<AuthManager> authManagerProvider) {
    return new EditionsDownloadManager_Factory(editionDocManagerProvider, editionStatusManagerProvider, editionsLoadingControllerProvider, fuWAccountManagerProvider, authManagerProvider);
  }

  // Static route for callers that already hold all five dependencies, bypassing the providers.
  public static EditionsDownloadManager newInstance(EditionDocManager editionDocManager,
      EditionStatusManager editionStatusManager,
      EditionsLoadingController editionsLoadingController,
      FuWAccountManager fuWAccountManager, AuthManager authManager) {
    return new EditionsDownloadManager(editionDocManager, editionStatusManager, editionsLoadingController, fuWAccountManager, authManager);
  }
}
