/*
 * A Dagger factory that builds a DateFormatUtils from the TargetConstants its provider yields on
 * each get call. create wraps the provider, and newInstance takes the value directly.
 */
package com.valneZa.epaper.misc.utils;

import com.valneZa.epaper.config.targets.TargetConstants;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class DateFormatUtils_Factory implements Factory<DateFormatUtils> {
  private final Provider<TargetConstants> targetConstantsProvider;

  public DateFormatUtils_Factory(Provider<TargetConstants> targetConstantsProvider) {
    this.targetConstantsProvider = targetConstantsProvider;
  }

  @Override
  public DateFormatUtils get() {
    // TargetConstants is fetched per call, not cached here, so a fresh DateFormatUtils and a fresh
    // lookup occur each time.
    return newInstance(targetConstantsProvider.get());
  }

  public static DateFormatUtils_Factory create(
      Provider<TargetConstants> targetConstantsProvider) {
    return new DateFormatUtils_Factory(targetConstantsProvider);
  }

  public static DateFormatUtils newInstance(TargetConstants targetConstants) {
    return new DateFormatUtils(targetConstants);
  }
}
