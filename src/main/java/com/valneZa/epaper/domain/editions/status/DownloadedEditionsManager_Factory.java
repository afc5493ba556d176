/*
 * Builds DownloadedEditionsManager instances for Dagger from four providers: two file cache
 * managers, an edition document manager and the executors. The factory only holds providers. Each
 * get() call resolves them and hands the values to newInstance, which calls the constructor, so
 * every call yields a new manager object.
 */
package com.valneZa.epaper.domain.editions.status;

import com.valneZa.epaper.data.cache.FileCacheManager;
import com.valneZa.epaper.domain.editions.EditionDocManager;
import com.valneZa.epaper.misc.coroutines.AppExecutors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class DownloadedEditionsManager_Factory implements Factory<DownloadedEditionsManager> {
  private final Provider<FileCacheManager> fileCacheManagerProvider;

  /**
   * Has the same type as fileCacheManagerProvider, so the two can only be told apart by their
   * position. Swapping them in the constructor or in create would still compile, but the manager
   * would receive the caches in the wrong roles.
   */
  private final Provider<FileCacheManager> localCacheManagerProvider;

  private final Provider<EditionDocManager> editionDocManagerProvider;

  private final Provider<AppExecutors> baseExecutorsProvider;

  public DownloadedEditionsManager_Factory(
      Provider<FileCacheManager> fileCacheManagerProvider,
      Provider<FileCacheManager> localCacheManagerProvider,
      Provider<EditionDocManager> editionDocManagerProvider,
      Provider<AppExecutors> baseExecutorsProvider) {
    this.fileCacheManagerProvider = fileCacheManagerProvider;
    this.localCacheManagerProvider = localCacheManagerProvider;
    this.editionDocManagerProvider = editionDocManagerProvider;
    this.baseExecutorsProvider = baseExecutorsProvider;
  }

  @Override
  public DownloadedEditionsManager get() {
    // Providers are resolved in the order of the constructor's arguments.
    return newInstance(fileCacheManagerProvider.get(), localCacheManagerProvider.get(), editionDocManagerProvider.get(), baseExecutorsProvider.get());
  }

  public static DownloadedEditionsManager_Factory create(
      Provider<FileCacheManager> fileCacheManagerProvider,
      Provider<FileCacheManager> localCacheManagerProvider,
      Provider<EditionDocManager> editionDocManagerProvider,
      Provider<AppExecutors> baseExecutorsProvider) {
    return new DownloadedEditionsManager_Factory(fileCacheManagerProvider, localCacheManagerProvider, editionDocManagerProvider, baseExecutorsProvider);
  }

  public static DownloadedEditionsManager newInstance(FileCacheManager fileCacheManager,
      FileCacheManager localCacheManager, EditionDocManager editionDocManager,
      AppExecutors baseExecutors) {
    return new DownloadedEditionsManager(fileCacheManager, localCacheManager, editionDocManager, baseExecutors);
  }
}
