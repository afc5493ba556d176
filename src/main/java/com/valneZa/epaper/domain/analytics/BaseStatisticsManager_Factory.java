/*
 * Makes BaseStatisticsManager objects for Dagger from three inputs: the Firebase statistics
 * manager, the analytics helper in this package, and AuthManager. get() asks each provider once
 * per call and forwards the values through newInstance to the constructor, so the factory itself
 * never reuses a manager.
 */
package com.valneZa.epaper.domain.analytics;

import com.valneZa.epaper.domain.account.AuthManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class BaseStatisticsManager_Factory implements Factory<BaseStatisticsManager> {
  private final Provider<FirebaseStatisticsManager> firebaseStatisticsManagerProvider;

  private final Provider<TamediaAnalyticsHelper> tamediaAnalyticsHelperProvider;

  private final Provider<AuthManager> authManagerProvider;

  public BaseStatisticsManager_Factory(
      Provider<FirebaseStatisticsManager> firebaseStatisticsManagerProvider,
      Provider<TamediaAnalyticsHelper> tamediaAnalyticsHelperProvider,
      Provider<AuthManager> authManagerProvider) {
    this.firebaseStatisticsManagerProvider = firebaseStatisticsManagerProvider;
    this.tamediaAnalyticsHelperProvider = tamediaAnalyticsHelperProvider;
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public BaseStatisticsManager get() {
    // The Firebase statistics manager and the analytics helper are themselves built from
    // AuthManager providers, so one call here may request AuthManager several times through
    // separate providers; whether those requests return one shared instance depends on the
    // AuthManager binding.
    return newInstance(firebaseStatisticsManagerProvider.get(), tamediaAnalyticsHelperProvider.get(), authManagerProvider.get());
  }

  public static BaseStatisticsManager_Factory create(
      Provider<FirebaseStatisticsManager> firebaseStatisticsManagerProvider,
      Provider<TamediaAnalyticsHelper> tamediaAnalyticsHelperProvider,
      Provider<AuthManager> authManagerProvider) {
    return new BaseStatisticsManager_Factory(firebaseStatisticsManagerProvider, tamediaAnalyticsHelperProvider, authManagerProvider);
  }

  public static BaseStatisticsManager newInstance(FirebaseStatisticsManager firebaseStatisticsManager,
      TamediaAnalyticsHelper tamediaAnalyticsHelper, AuthManager authManager) {
    return new BaseStatisticsManager(firebaseStatisticsManager, tamediaAnalyticsHelper, authManager);
  }
}
