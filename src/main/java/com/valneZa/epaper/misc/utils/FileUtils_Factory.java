/*
 * A Dagger factory that builds a FileUtils from a File, named cacheDir, supplied by its provider
 * on each get. ElementPathsUtils_Factory consumes the result.
 */
package com.valneZa.epaper.misc.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import java.io.File;

import javax.inject.Provider;

@DaggerGenerated
public final class FileUtils_Factory implements Factory<FileUtils> {
  /**
   * An unqualified File binding, so whichever File the graph provides is the directory FileUtils
   * receives.
   */
  private final Provider<File> cacheDirProvider;

  public FileUtils_Factory(Provider<File> cacheDirProvider) {
    this.cacheDirProvider = cacheDirProvider;
  }

  @Override
  public FileUtils get() {
    return newInstance(cacheDirProvider.get());
  }

  public static FileUtils_Factory create(Provider<File> cacheDirProvider) {
    return new FileUtils_Factory(cacheDirProvider);
  }

  public static FileUtils newInstance(File cacheDir) {
    return new FileUtils(cacheDir);
  }
}
