/*
 * A Dagger factory for ShareUtils, which takes seven dependencies: the Activity, a RegionProvider,
 * AppExecutors, DialogUtils, a ShareDataInteractor, a FirebaseStatisticsManager and
 * TargetConstants. The constructor only stores the providers. Each get resolves all seven in that
 * order and passes them to newInstance, which calls the ShareUtils constructor with the same
 * order. DialogUtils arrives through its own provider, which DialogUtils_Factory can back.
 */
package com.valneZa.epaper.misc.utils;

import android.app.Activity;

import com.valneZa.epaper.config.targets.TargetConstants;
import com.valneZa.epaper.domain.RegionProvider;
import com.valneZa.epaper.domain.analytics.FirebaseStatisticsManager;
import com.valneZa.epaper.misc.coroutines.AppExecutors;
import com.valneZa.h24.epaper.data.network.interactors.ShareDataInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ShareUtils_Factory implements Factory<ShareUtils> {
  private final Provider<Activity> activityProvider;

  /**
   * Holds a Provider of RegionProvider; the field name drops the type prefix used by the other
   * fields.
   */
  private final Provider<RegionProvider> regionProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  /**
   * DialogUtils is built per get through this provider, so ShareUtils receives its own DialogUtils
   * unless the binding is scoped.
   */
  private final Provider<DialogUtils> dialogUtilsProvider;

  private final Provider<ShareDataInteractor> shareDataInteractorProvider;

  private final Provider<FirebaseStatisticsManager> firebaseStatisticsManagerProvider;

  private final Provider<TargetConstants> targetConstantsProvider;

  /**
   * Assignment only; no dependency is created until get runs.
   */
  public ShareUtils_Factory(Provider<Activity> activityProvider,
      Provider<RegionProvider> regionProvider, Provider<AppExecutors> appExecutorsProvider,
      Provider<DialogUtils> dialogUtilsProvider,
      Provider<ShareDataInteractor> shareDataInteractorProvider,
      Provider<FirebaseStatisticsManager> firebaseStatisticsManagerProvider,
      Provider<TargetConstants> targetConstantsProvider) {
    this.activityProvider = activityProvider;
    this.regionProvider = regionProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.dialogUtilsProvider = dialogUtilsProvider;
    this.shareDataInteractorProvider = shareDataInteractorProvider;
    this.firebaseStatisticsManagerProvider = firebaseStatisticsManagerProvider;
    this.targetConstantsProvider = targetConstantsProvider;
  }

  @Override
  public ShareUtils get() {
    // Seven provider calls per get, Activity first and TargetConstants last; if one throws, no
    // ShareUtils is built.
    return newInstance(activityProvider.get(), regionProvider.get(), appExecutorsProvider.get(), dialogUtilsProvider.get(), shareDataInteractorProvider.get(), firebaseStatisticsManagerProvider.get(), targetConstantsProvider.get());
  }

  public static ShareUtils_Factory create(Provider<Activity> activityProvider,
      Provider<RegionProvider> regionProvider, Provider<AppExecutors> appExecutorsProvider,
      Provider<DialogUtils> dialogUtilsProvider,
      Provider<ShareDataInteractor> shareDataInteractorProvider,
      Provider<FirebaseStatisticsManager> firebaseStatisticsManagerProvider,
      Provider<TargetConstants> targetConstantsProvider) {
    return new ShareUtils_Factory(activityProvider, regionProvider, appExecutorsProvider, dialogUtilsProvider, shareDataInteractorProvider, firebaseStatisticsManagerProvider, targetConstantsProvider);
  }

  public static ShareUtils newInstance(Activity activity, RegionProvider regionProvider,
      AppExecutors appExecutors, DialogUtils dialogUtils,
      ShareDataInteractor shareDataInteractor,
      FirebaseStatisticsManager firebaseStatisticsManager, TargetConstants targetConstants) {
    // Must keep the ShareUtils constructor's parameter order, because get and create both feed
    // arguments positionally.
    return new ShareUtils(activity, regionProvider, appExecutors, dialogUtils, shareDataInteractor, firebaseStatisticsManager, targetConstants);
  }
}
