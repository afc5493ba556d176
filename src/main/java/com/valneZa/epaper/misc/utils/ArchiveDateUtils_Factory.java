/*
 * A Dagger factory that builds a new ArchiveDateUtils from the Context its provider returns, once
 * per get call. create wraps a provider, and newInstance takes a ready Context.
 */
package com.valneZa.epaper.misc.utils;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ArchiveDateUtils_Factory implements Factory<ArchiveDateUtils> {
  private final Provider<Context> contextProvider;

  public ArchiveDateUtils_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ArchiveDateUtils get() {
    return newInstance(contextProvider.get());
  }

  public static ArchiveDateUtils_Factory create(Provider<Context> contextProvider) {
    return new ArchiveDateUtils_Factory(contextProvider);
  }

  public static ArchiveDateUtils newInstance(Context context) {
    return new ArchiveDateUtils(context);
  }
}
