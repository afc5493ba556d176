/*
 * Builds DownloadFileHelper for Dagger, handing it the interactor provider itself rather than an
 * interactor that has already been resolved.
 */
package com.valneZa.epaper.domain.download;

import com.valneZa.epaper.data.network.interactors.DownloadFileInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class DownloadFileHelper_Factory implements Factory<DownloadFileHelper> {
  private final Provider<DownloadFileInteractor> downloadFileInteractorsProvider;

  public DownloadFileHelper_Factory(
      Provider<DownloadFileInteractor> downloadFileInteractorsProvider) {
    this.downloadFileInteractorsProvider = downloadFileInteractorsProvider;
  }

  /**
   * The provider is passed on without being resolved, so get creates no interactor itself. The
   * helper decides when to obtain a DownloadFileInteractor and may obtain more than one.
   */
  @Override
  public DownloadFileHelper get() {
    return newInstance(downloadFileInteractorsProvider);
  }

  public static DownloadFileHelper_Factory create(
      Provider<DownloadFileInteractor> downloadFileInteractorsProvider) {
    return new DownloadFileHelper_Factory(downloadFileInteractorsProvider);
  }

  public static DownloadFileHelper newInstance(
      Provider<DownloadFileInteractor> downloadFileInteractors) {
    return new DownloadFileHelper(downloadFileInteractors);
  }
}
