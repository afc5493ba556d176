/*
 * A Dagger factory that builds ColorUtils from two providers, a Context and a TargetConstants. It
 * reads both on every get and passes them to the constructor in that order. create wraps the
 * providers, and newInstance accepts ready values.
 */
package com.valneZa.epaper.misc.utils;

import android.content.Context;

import com.valneZa.epaper.config.targets.TargetConstants;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ColorUtils_Factory implements Factory<ColorUtils> {
  /**
   * Neither provider is read in the constructor; resolution waits until get, so each ColorUtils
   * sees whatever the bindings supply at that moment.
   */
  private final Provider<Context> contextProvider;
  private final Provider<TargetConstants> targetConstantsProvider;

  public ColorUtils_Factory(Provider<Context> contextProvider,
      Provider<TargetConstants> targetConstantsProvider) {
    this.contextProvider = contextProvider;
    this.targetConstantsProvider = targetConstantsProvider;
  }

  @Override
  public ColorUtils get() {
    return newInstance(contextProvider.get(), targetConstantsProvider.get());
  }

  public static ColorUtils_Factory create(Provider<Context> contextProvider,
      Provider<TargetConstants> targetConstantsProvider) {
    return new ColorUtils_Factory(contextProvider, targetConstantsProvider);
  }

  public static ColorUtils newInstance(Context context, TargetConstants targetConstants) {
    return new ColorUtils(context, targetConstants);
  }
}
