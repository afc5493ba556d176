/*
 * Builds SingleEditionLoadingController for Dagger from six providers: the activity, the edition
 * loading and downloading managers, the edition navigator, the refined editions wrapper and the
 * dialog helpers. The constructor and create only store the providers. get resolves them and
 * passes the results to newInstance, the only place here that calls the controller constructor.
 * DynamicLinksHandler depends on this controller, and its factory receives it through a provider.
 */
package com.valneZa.epaper.domain.dynamiclinks;

import android.app.Activity;

import com.valneZa.epaper.domain.editions.EditionsLoadManager;
import com.valneZa.epaper.domain.editions.RefinedEditionsWrapper;
import com.valneZa.epaper.domain.editions.loading.EditionsDownloadManager;
import com.valneZa.epaper.misc.utils.DialogUtils;
import com.valneZa.epaper.ui.navigators.EditionNavigator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class SingleEditionLoadingController_Factory implements Factory<SingleEditionLoadingController> {
  private final Provider<Activity> activityProvider;

  private final Provider<EditionsLoadManager> editionsLoadManagerProvider;

  private final Provider<EditionNavigator> editionNavigatorProvider;

  private final Provider<RefinedEditionsWrapper> refinedEditionsWrapperProvider;

  /**
   * The field name differs from its type, EditionsDownloadManager. Its value is passed as the
   * editionsLoader argument.
   */
  private final Provider<EditionsDownloadManager> editionsLoaderProvider;

  private final Provider<DialogUtils> dialogUtilsProvider;

  public SingleEditionLoadingController_Factory(Provider<Activity> activityProvider,
      Provider<EditionsLoadManager> editionsLoadManagerProvider,
      Provider<EditionNavigator> editionNavigatorProvider,
      Provider<RefinedEditionsWrapper> refinedEditionsWrapperProvider,
      Provider<EditionsDownloadManager> editionsLoaderProvider,
      Provider<DialogUtils> dialogUtilsProvider) {
    this.activityProvider = activityProvider;
    this.editionsLoadManagerProvider = editionsLoadManagerProvider;
    this.editionNavigatorProvider = editionNavigatorProvider;
    this.refinedEditionsWrapperProvider = refinedEditionsWrapperProvider;
    this.editionsLoaderProvider = editionsLoaderProvider;
    this.dialogUtilsProvider = dialogUtilsProvider;
  }

  /**
   * Resolves the six providers from left to right in constructor-parameter order and builds a new
   * controller on each call.
   */
  @Override
  public SingleEditionLoadingController get() {
    return newInstance(activityProvider.get(), editionsLoadManagerProvider.get(), editionNavigatorProvider.get(), refinedEditionsWrapperProvider.get(), editionsLoaderProvider.get(), dialogUtilsProvider.get());
  }

  public static SingleEditionLoadingController_Factory create(Provider<Activity> activityProvider,
      Provider<EditionsLoadManager> editionsLoadManagerProvider,
      Provider<EditionNavigator> editionNavigatorProvider,
      Provider<RefinedEditionsWrapper> refinedEditionsWrapperProvider,
      Provider<EditionsDownloadManager> editionsLoaderProvider,
      Provider<DialogUtils> dialogUtilsProvider) {
    return new SingleEditionLoadingController_Factory(activityProvider, editionsLoadManagerProvider, editionNavigatorProvider, refinedEditionsWrapperProvider, editionsLoaderProvider, dialogUtilsProvider);
  }

  /**
   * Forwards each value to the constructor by position. Because all six parameter types differ,
   * putting them in the wrong order fails to compile rather than binding the wrong value.
   */
  public static SingleEditionLoadingController newInstance(Activity activity,
      EditionsLoadManager editionsLoadManager, EditionNavigator editionNavigator,
      RefinedEditionsWrapper refinedEditionsWrapper, EditionsDownloadManager editionsLoader,
      DialogUtils dialogUtils) {
    return new SingleEditionLoadingController(activity, editionsLoadManager, editionNavigator, refinedEditionsWrapper, editionsLoader, dialogUtils);
  }
}
