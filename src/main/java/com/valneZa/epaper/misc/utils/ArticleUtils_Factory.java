/*
 * A Dagger factory for ArticleUtils that keeps one provider per constructor argument. On each get
 * it pulls an ElementPathsUtils, an AsyncManager and a BaseHandlerUtils and passes them to
 * newInstance, which calls the ArticleUtils constructor in that same order.
 */
package com.valneZa.epaper.misc.utils;

import com.valneZa.epaper.misc.exectors.AsyncManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ArticleUtils_Factory implements Factory<ArticleUtils> {
  /**
   * Providers are stored instead of their values, so each dependency is resolved anew on every
   * get, never in the constructor.
   */
  private final Provider<ElementPathsUtils> elementPathsUtilsProvider;

  private final Provider<AsyncManager> asyncManagerProvider;

  private final Provider<BaseHandlerUtils> handlerUtilsProvider;

  public ArticleUtils_Factory(Provider<ElementPathsUtils> elementPathsUtilsProvider,
      Provider<AsyncManager> asyncManagerProvider,
      Provider<BaseHandlerUtils> handlerUtilsProvider) {
    this.elementPathsUtilsProvider = elementPathsUtilsProvider;
    this.asyncManagerProvider = asyncManagerProvider;
    this.handlerUtilsProvider = handlerUtilsProvider;
  }

  @Override
  public ArticleUtils get() {
    // Providers are queried in constructor order, path utils first and handler utils last; each
    // call yields a new ArticleUtils.
    return newInstance(elementPathsUtilsProvider.get(), asyncManagerProvider.get(), handlerUtilsProvider.get());
  }

  public static ArticleUtils_Factory create(Provider<ElementPathsUtils> elementPathsUtilsProvider,
      Provider<AsyncManager> asyncManagerProvider, Provider<BaseHandlerUtils> handlerUtilsProvider) {
    return new ArticleUtils_Factory(elementPathsUtilsProvider, asyncManagerProvider, handlerUtilsProvider);
  }

  public static ArticleUtils newInstance(ElementPathsUtils elementPathsUtils,
      AsyncManager asyncManager, BaseHandlerUtils handlerUtils) {
    return new ArticleUtils(elementPathsUtils, asyncManager, handlerUtils);
  }
}
