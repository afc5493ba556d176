/*
 * Supplies DeviceInformationHelper instances for Dagger. get() takes a Context from
 * contextProvider and passes it to the helper's constructor, so every call yields a new helper.
 * Which Context arrives depends on what the provider returns. newInstance builds a helper straight
 * from a Context the caller already has.
 */
package com.valneZa.epaper.misc.device;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeviceInformationHelper_Factory implements Factory<DeviceInformationHelper> {
  private final Provider<Context> contextProvider;

  public DeviceInformationHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceInformationHelper get() {
    return newInstance(contextProvider.get());
  }

  public static DeviceInformationHelper_Factory create(Provider<Context> contextProvider) {
    return new DeviceInformationHelper_Factory(contextProvider);
  }

  public static DeviceInformationHelper newInstance(Context context) {
    return new DeviceInformationHelper(context);
  }
}
