/*
 * A Dagger factory that builds ElementPathsUtils from a FileUtils taken from its provider on each
 * get. It sits in a chain where ArticleUtils needs ElementPathsUtils, which in turn needs
 * FileUtils.
 */
package com.valneZa.epaper.misc.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ElementPathsUtils_Factory implements Factory<ElementPathsUtils> {
  private final Provider<FileUtils> fileUtilsProvider;

  public ElementPathsUtils_Factory(Provider<FileUtils> fileUtilsProvider) {
    this.fileUtilsProvider = fileUtilsProvider;
  }

  @Override
  public ElementPathsUtils get() {
    // One FileUtils lookup per call, so each ElementPathsUtils is new.
    return newInstance(fileUtilsProvider.get());
  }

  public static ElementPathsUtils_Factory create(Provider<FileUtils> fileUtilsProvider) {
    return new ElementPathsUtils_Factory(fileUtilsProvider);
  }

  public static ElementPathsUtils newInstance(FileUtils fileUtils) {
    return new ElementPathsUtils(fileUtils);
  }
}
