/*
 * Builds analytics helper objects for Dagger from a Context, AuthManager, per-target hardcoded
 * values, a date-formatting utility and an AsyncManager. get() resolves all five providers on each
 * call, in parameter order, and passes the values through newInstance to the helper's constructor,
 * so every call returns a new helper.
 */
package com.valneZa.epaper.domain.analytics;

import android.content.Context;

import com.valneZa.epaper.config.targets.TargetHardcodedValues;
import com.valneZa.epaper.domain.account.AuthManager;
import com.valneZa.epaper.misc.exectors.AsyncManager;
import com.valneZa.epaper.misc.utils.DateFormatUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class TamediaAnalyticsHelper_Factory implements Factory<TamediaAnalyticsHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<TargetHardcodedValues> targetHardcodedValuesProvider;

  /**
   * The field is named dateUtilsProvider while its type is DateFormatUtils, and the matching
   * parameter is named dateUtils; Dagger wires by type, so these name differences do not affect
   * wiring.
   */
  private final Provider<DateFormatUtils> dateUtilsProvider;

  private final Provider<AsyncManager> asyncManagerProvider;

  public TamediaAnalyticsHelper_Factory(Provider<Context> contextProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<TargetHardcodedValues> targetHardcodedValuesProvider,
      Provider<DateFormatUtils> dateUtilsProvider,
      Provider<AsyncManager> asyncManagerProvider) {
    this.contextProvider = contextProvider;
    this.authManagerProvider = authManagerProvider;
    this.targetHardcodedValuesProvider = targetHardcodedValuesProvider;
    this.dateUtilsProvider = dateUtilsProvider;
    this.asyncManagerProvider = asyncManagerProvider;
  }

  @Override
  public TamediaAnalyticsHelper get() {
    // get() and direct callers both go through newInstance, so the helper's constructor is invoked
    // in exactly one place in this factory.
    return newInstance(contextProvider.get(), authManagerProvider.get(), targetHardcodedValuesProvider.get(), dateUtilsProvider.get(), asyncManagerProvider.get());
  }

  public static TamediaAnalyticsHelper_Factory create(Provider<Context> contextProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<TargetHardcodedValues> targetHardcodedValuesProvider,
      Provider<DateFormatUtils> dateUtilsProvider,
      Provider<AsyncManager> asyncManagerProvider) {
    return new TamediaAnalyticsHelper_Factory(contextProvider, authManagerProvider, targetHardcodedValuesProvider, dateUtilsProvider, asyncManagerProvider);
  }

  public static TamediaAnalyticsHelper newInstance(Context context, AuthManager authManager,
      TargetHardcodedValues targetHardcodedValues, DateFormatUtils dateUtils,
      AsyncManager asyncManager) {
    return new TamediaAnalyticsHelper(context, authManager, targetHardcodedValues, dateUtils, asyncManager);
  }
}
