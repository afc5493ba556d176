/*
 * Creates DownloadModelsLoadingController objects for Dagger from three providers. FileUtils and
 * ZipUtils are resolved once per get(). The DownloadFileHelper provider itself is passed through
 * unresolved, so the controller decides when, and how many times, to obtain a helper.
 */
package com.valneZa.epaper.domain.editions.loading;

import com.valneZa.epaper.domain.download.DownloadFileHelper;
import com.valneZa.epaper.misc.utils.FileUtils;
import com.valneZa.epaper.misc.utils.ZipUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DownloadModelsLoadingController_Factory implements Factory<DownloadModelsLoadingController> {
  private final Provider<DownloadFileHelper> downloadFileHelperProvider;

  private final Provider<FileUtils> fileUtilsProvider;

  private final Provider<ZipUtils> zipUtilsProvider;

  public DownloadModelsLoadingController_Factory(
      Provider<DownloadFileHelper> downloadFileHelperProvider, Provider<FileUtils> fileUtilsProvider,
      Provider<ZipUtils> zipUtilsProvider) {
    this.downloadFileHelperProvider = downloadFileHelperProvider;
    this.fileUtilsProvider = fileUtilsProvider;
    this.zipUtilsProvider = zipUtilsProvider;
  }

  @Override
  public DownloadModelsLoadingController get() {
    // Unlike the other two, downloadFileHelperProvider is passed without get(), matching
    // newInstance()'s Provider parameter. The helper is therefore resolved inside the controller
    // rather than when the controller is built.
    return newInstance(downloadFileHelperProvider, fileUtilsProvider.get(), zipUtilsProvider.get());
  }

  public static DownloadModelsLoadingController_Factory create(
      Provider<DownloadFileHelper> downloadFileHelperProvider, Provider<FileUtils> fileUtilsProvider,
      Provider<ZipUtils> zipUtilsProvider) {
    return new DownloadModelsLoadingController_Factory(downloadFileHelperProvider, fileUtilsProvider, zipUtilsProvider);
  }

  // The first parameter is a Provider, not a DownloadFileHelper, so direct callers must also
  // supply a provider.
  public static DownloadModelsLoadingController newInstance(
      Provider<DownloadFileHelper> downloadFileHelperProvider, FileUtils fileUtils, ZipUtils zipUtils) {
    return new DownloadModelsLoadingController(downloadFileHelperProvider, fileUtils, zipUtils);
  }
}
