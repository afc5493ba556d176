/*
 * Builds EditionsRefreshManager instances for Dagger. get() resolves four of its six providers
 * when the manager is created. It passes the page-loading interactor and the loading controller
 * through as providers, so the manager itself decides when, and how often, to obtain those two.
 * create and the constructor only store providers, and newInstance is the one place that calls the
 * manager's constructor, so each get() call produces a new manager.
 */
package com.valneZa.epaper.domain.editions.status;

import com.valneZa.epaper.data.network.interactors.LoadPagesInteractor;
import com.valneZa.epaper.domain.editions.loading.DownloadModelProvider;
import com.valneZa.epaper.domain.editions.loading.DownloadModelsLoadingController;
import com.valneZa.epaper.misc.coroutines.AppExecutors;
import com.valneZa.epaper.misc.utils.FileUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class EditionsRefreshManager_Factory implements Factory<EditionsRefreshManager> {
  private final Provider<DownloadedEditionsManager> downloadedEditionsManagerProvider;

  /**
   * Kept as a Provider all the way into the manager, unlike most of the other dependencies; see
   * get().
   */
  private final Provider<LoadPagesInteractor> loadPagesInteractorProvider;

  private final Provider<DownloadModelsLoadingController> loadingControllerProvider;

  private final Provider<FileUtils> fileUtilsProvider;

  private final Provider<DownloadModelProvider> downloadModelProviderProvider;

  private final Provider<AppExecutors> baseExecutorsProvider;

  public EditionsRefreshManager_Factory(
      Provider<DownloadedEditionsManager> downloadedEditionsManagerProvider,
      Provider<LoadPagesInteractor> loadPagesInteractorProvider,
      Provider<DownloadModelsLoadingController> loadingControllerProvider,
      Provider<FileUtils> fileUtilsProvider, Provider<DownloadModelProvider> downloadModelProviderProvider,
      Provider<AppExecutors> baseExecutorsProvider) {
    this.downloadedEditionsManagerProvider = downloadedEditionsManagerProvider;
    this.loadPagesInteractorProvider = loadPagesInteractorProvider;
    this.loadingControllerProvider = loadingControllerProvider;
    this.fileUtilsProvider = fileUtilsProvider;
    this.downloadModelProviderProvider = downloadModelProviderProvider;
    this.baseExecutorsProvider = baseExecutorsProvider;
  }

  @Override
  public EditionsRefreshManager get() {
    // For example, one get() call invokes get() on four providers (downloaded editions manager,
    // file utils, download model provider, executors). It calls none on
    // loadPagesInteractorProvider or loadingControllerProvider, so no interactor or controller is
    // created here.
    return newInstance(downloadedEditionsManagerProvider.get(), loadPagesInteractorProvider, loadingControllerProvider, fileUtilsProvider.get(), downloadModelProviderProvider.get(), baseExecutorsProvider.get());
  }

  public static EditionsRefreshManager_Factory create(
      Provider<DownloadedEditionsManager> downloadedEditionsManagerProvider,
      Provider<LoadPagesInteractor> loadPagesInteractorProvider,
      Provider<DownloadModelsLoadingController> loadingControllerProvider,
      Provider<FileUtils> fileUtilsProvider, Provider<DownloadModelProvider> downloadModelProviderProvider,
      Provider<AppExecutors> baseExecutorsProvider) {
    return new EditionsRefreshManager_Factory(downloadedEditionsManagerProvider, loadPagesInteractorProvider, loadingControllerProvider, fileUtilsProvider, downloadModelProviderProvider, baseExecutorsProvider);
  }

  /**
   * Takes two Provider parameters rather than values, so callers outside Dagger must also wrap
   * those two dependencies in providers.
   */
  public static EditionsRefreshManager newInstance(
      DownloadedEditionsManager downloadedEditionsManager,
      Provider<LoadPagesInteractor> loadPagesInteractorProvider,
      Provider<DownloadModelsLoadingController> loadingControllerProvider, FileUtils fileUtils,
      DownloadModelProvider downloadModelProvider, AppExecutors baseExecutors) {
    return new EditionsRefreshManager(downloadedEditionsManager, loadPagesInteractorProvider, loadingControllerProvider, fileUtils, downloadModelProvider, baseExecutors);
  }
}
