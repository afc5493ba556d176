/*
 * Builds EditionsLoadingLimitsGuard objects for Dagger from an Activity, a MenuNavigator, an
 * EditionsDownloadManager, an EditionDocDeleteManager and DialogUtils. Each get() resolves all
 * five providers and passes them through newInstance() to the guard's constructor, so a guard is
 * tied to whichever Activity the graph provides at that moment. Nothing is cached here, and every
 * call yields a new guard.
 */
package com.valneZa.epaper.domain.editions.loading;

import android.app.Activity;

import com.valneZa.epaper.domain.EditionDocDeleteManager;
import com.valneZa.epaper.misc.utils.DialogUtils;
import com.valneZa.epaper.ui.navigators.MenuNavigator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EditionsLoadingLimitsGuard_Factory implements Factory<EditionsLoadingLimitsGuard> {
  private final Provider<Activity> activityProvider;

  private final Provider<MenuNavigator> menuNavigatorProvider;

  // The field is named editionsLoaderProvider but typed as EditionsDownloadManager. The same
  // object appears as editionsLoader in newInstance().
  private final Provider<EditionsDownloadManager> editionsLoaderProvider;

  private final Provider<EditionDocDeleteManager> editionDocDeleteManagerProvider;

  private final Provider<DialogUtils> dialogUtilsProvider;

  public EditionsLoadingLimitsGuard_Factory(Provider<Activity> activityProvider,
      Provider<MenuNavigator> menuNavigatorProvider,
      Provider<EditionsDownloadManager> editionsLoaderProvider,
      Provider<EditionDocDeleteManager> editionDocDeleteManagerProvider,
      Provider<DialogUtils> dialogUtilsProvider) {
    this.activityProvider = activityProvider;
    this.menuNavigatorProvider = menuNavigatorProvider;
    this.editionsLoaderProvider = editionsLoaderProvider;
    this.editionDocDeleteManagerProvider = editionDocDeleteManagerProvider;
    this.dialogUtilsProvider = dialogUtilsProvider;
  }

  @Override
  public EditionsLoadingLimitsGuard get() {
    // Every provider, including the Activity one, is queried again on each call, so each guard
    // holds the values returned when it was built. A provider that throws prevents the guard from
    // being created.
    return newInstance(activityProvider.get(), menuNavigatorProvider.get(), editionsLoaderProvider.get(), editionDocDeleteManagerProvider.get(), dialogUtilsProvider.get());
  }

  public static EditionsLoadingLimitsGuard_Factory create(Provider<Activity> activityProvider,
      Provider<MenuNavigator> menuNavigatorProvider,
      Provider<EditionsDownloadManager> editionsLoaderProvider,
      Provider<EditionDocDeleteManager> editionDocDeleteManagerProvider,
      Provider<DialogUtils> dialogUtilsProvider) {
    return new EditionsLoadingLimitsGuard_Factory(activityProvider, menuNavigatorProvider, editionsLoaderProvider, editionDocDeleteManagerProvider, dialogUtilsProvider);
  }

  // Static route for callers that already hold all five objects. Its argument order must match the
  // guard's constructor.
  public static EditionsLoadingLimitsGuard newInstance(Activity activity,
      MenuNavigator menuNavigator, EditionsDownloadManager editionsLoader,
      EditionDocDeleteManager editionDocDeleteManager, DialogUtils dialogUtils) {
    return new EditionsLoadingLimitsGuard(activity, menuNavigator, editionsLoader, editionDocDeleteManager, dialogUtils);
  }
}
