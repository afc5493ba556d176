/*
 * Assembles a FileCacheManager from five collaborators: a FileCache, a FileCacheUtil, a
 * FilesDirectoryProvider, an Executor and BaseHandlerUtils. Each is held as a Provider and
 * resolved on every get call in that order. newInstance then passes them unchanged to the
 * FileCacheManager constructor. create and the public constructor are interchangeable ways to
 * build the factory.
 */
package com.valneZa.epaper.data.cache;

import com.valneZa.epaper.misc.utils.BaseHandlerUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FileCacheManager_Factory implements Factory<FileCacheManager> {
  private final Provider<FileCache> fileCacheProvider;

  private final Provider<FileCacheUtil> utilProvider;

  private final Provider<FilesDirectoryProvider> filesDirectoryProvider;

  // The Executor type says nothing about threading. Which threads run the manager's work depends
  // on the Executor this provider returns.
  private final Provider<Executor> executorProvider;

  private final Provider<BaseHandlerUtils> baseHandlerUtilsProvider;

  public FileCacheManager_Factory(Provider<FileCache> fileCacheProvider,
      Provider<FileCacheUtil> utilProvider,
      Provider<FilesDirectoryProvider> filesDirectoryProvider, Provider<Executor> executorProvider,
      Provider<BaseHandlerUtils> baseHandlerUtilsProvider) {
    this.fileCacheProvider = fileCacheProvider;
    this.utilProvider = utilProvider;
    this.filesDirectoryProvider = filesDirectoryProvider;
    this.executorProvider = executorProvider;
    this.baseHandlerUtilsProvider = baseHandlerUtilsProvider;
  }

  @Override
  public FileCacheManager get() {
    // Argument order here must match newInstance and the FileCacheManager constructor. If a
    // provider throws, the providers after it are not called and no manager is built.
    return newInstance(fileCacheProvider.get(), utilProvider.get(), filesDirectoryProvider.get(), executorProvider.get(), baseHandlerUtilsProvider.get());
  }

  public static FileCacheManager_Factory create(Provider<FileCache> fileCacheProvider,
      Provider<FileCacheUtil> utilProvider,
      Provider<FilesDirectoryProvider> filesDirectoryProvider, Provider<Executor> executorProvider,
      Provider<BaseHandlerUtils> baseHandlerUtilsProvider) {
    return new FileCacheManager_Factory(fileCacheProvider, utilProvider, filesDirectoryProvider, executorProvider, baseHandlerUtilsProvider);
  }

  public static FileCacheManager newInstance(FileCache fileCache, FileCacheUtil util,
      FilesDirectoryProvider filesDirectoryProvider, Executor executor,
      BaseHandlerUtils baseHandlerUtils) {
    return new FileCacheManager(fileCache, util, filesDirectoryProvider, executor, baseHandlerUtils);
  }
}
