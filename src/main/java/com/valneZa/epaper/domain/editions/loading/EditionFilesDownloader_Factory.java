/*
 * Assembles EditionFilesDownloader objects for Dagger from five providers: file utilities, an
 * async manager, the edition loading status, a DownloadModelsLoadingController and a
 * DownloadModelProvider. The constructor or create() stores the providers, and each get() then
 * resolves all five and passes them to newInstance(), which calls the downloader's constructor.
 * The factory keeps only providers, so whether downloaders share these objects depends on how the
 * providers themselves were bound, not on this class.
 */
package com.valneZa.epaper.domain.editions.loading;

import com.valneZa.epaper.domain.editions.EditionLoadingStatus;
import com.valneZa.epaper.misc.exectors.AsyncManager;
import com.valneZa.epaper.misc.utils.FileUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EditionFilesDownloader_Factory implements Factory<EditionFilesDownloader> {
  private final Provider<FileUtils> fileUtilsProvider;

  private final Provider<AsyncManager> asyncManagerProvider;

  private final Provider<EditionLoadingStatus> editionsLoadingStatusProvider;

  private final Provider<DownloadModelsLoadingController> downloadModelsLoadingControllerProvider;

  private final Provider<DownloadModelProvider> downloadModelProvider;

  public EditionFilesDownloader_Factory(Provider<FileUtils> fileUtilsProvider,
      Provider<AsyncManager> asyncManagerProvider,
      Provider<EditionLoadingStatus> editionsLoadingStatusProvider,
      Provider<DownloadModelsLoadingController> downloadModelsLoadingControllerProvider,
      Provider<DownloadModelProvider> downloadModelProvider) {
    this.fileUtilsProvider = fileUtilsProvider;
    this.asyncManagerProvider = asyncManagerProvider;
    this.editionsLoadingStatusProvider = editionsLoadingStatusProvider;
    this.downloadModelsLoadingControllerProvider = downloadModelsLoadingControllerProvider;
    this.downloadModelProvider = downloadModelProvider;
  }

  @Override
  public EditionFilesDownloader get() {
    // All five providers are resolved on every call, in the constructor's parameter order. If one
    // provider throws, no downloader is created and the exception reaches the caller of get().
    return newInstance(fileUtilsProvider.get(), asyncManagerProvider.get(), editionsLoadingStatusProvider.get(), downloadModelsLoadingControllerProvider.get(), downloadModelProvider.get());
  }

  public static EditionFilesDownloader_Factory create(Provider<FileUtils> fileUtilsProvider,
      Provider<AsyncManager> asyncManagerProvider,
      Provider<EditionLoadingStatus> editionsLoadingStatusProvider,
      Provider<DownloadModelsLoadingController> downloadModelsLoadingControllerProvider,
      Provider<DownloadModelProvider> downloadModelProvider) {
    return new EditionFilesDownloader_Factory(fileUtilsProvider, asyncManagerProvider, editionsLoadingStatusProvider, downloadModelsLoadingControllerProvider, downloadModelProvider);
  }

  // Static route for already-resolved dependencies. Its argument order must mirror
  // EditionFilesDownloader's constructor.
  public static EditionFilesDownloader newInstance(FileUtils fileUtils,
      AsyncManager asyncManager, EditionLoadingStatus editionsLoadingStatus,
      DownloadModelsLoadingController downloadModelsLoadingController,
      DownloadModelProvider downloadModelProvider) {
    return new EditionFilesDownloader(fileUtils, asyncManager, editionsLoadingStatus, downloadModelsLoadingController, downloadModelProvider);
  }
}
