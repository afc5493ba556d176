/*
 * Creates EditionDateValuesProvider objects for Dagger from a remote config manager and a date
 * formatting helper. get() resolves both providers and passes the values, in that order, to
 * newInstance, which calls the constructor. create and the constructor only store the providers,
 * so nothing is resolved until get() runs.
 */
package com.valneZa.epaper.domain.firebase;

import com.valneZa.epaper.misc.utils.DateFormatUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class EditionDateValuesProvider_Factory implements Factory<EditionDateValuesProvider> {
  private final Provider<FirebaseRemoteConfigManager> firebaseRemoteConfigManagerProvider;

  private final Provider<DateFormatUtils> dateFormatUtilsProvider;

  public EditionDateValuesProvider_Factory(
      Provider<FirebaseRemoteConfigManager> firebaseRemoteConfigManagerProvider,
      Provider<DateFormatUtils> dateFormatUtilsProvider) {
    this.firebaseRemoteConfigManagerProvider = firebaseRemoteConfigManagerProvider;
    this.dateFormatUtilsProvider = dateFormatUtilsProvider;
  }

  @Override
  public EditionDateValuesProvider get() {
    return newInstance(firebaseRemoteConfigManagerProvider.get(), dateFormatUtilsProvider.get());
  }

  public static EditionDateValuesProvider_Factory create(
      Provider<FirebaseRemoteConfigManager> firebaseRemoteConfigManagerProvider,
      Provider<DateFormatUtils> dateFormatUtilsProvider) {
    return new EditionDateValuesProvider_Factory(firebaseRemoteConfigManagerProvider, dateFormatUtilsProvider);
  }

  /**
   * Calls the constructor without any providers, so it can be used when both dependencies are
   * already at hand.
   */
  public static EditionDateValuesProvider newInstance(
      FirebaseRemoteConfigManager firebaseRemoteConfigManager, DateFormatUtils dateFormatUtils) {
    return new EditionDateValuesProvider(firebaseRemoteConfigManager, dateFormatUtils);
  }
}
