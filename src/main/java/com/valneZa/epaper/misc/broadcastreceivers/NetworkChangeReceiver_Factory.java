/*
 * Builds NetworkChangeReceiver objects for Dagger. The receiver has a no-argument constructor and
 * takes its NetworkUtils through a field, so get() first constructs it and then sets that field
 * through NetworkChangeReceiver_MembersInjector.
 */
package com.valneZa.epaper.misc.broadcastreceivers;

import com.valneZa.h24.epaper.misc.utils.NetworkUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkChangeReceiver_Factory implements Factory<NetworkChangeReceiver> {
  private final Provider<NetworkUtils> networkUtilsProvider;

  public NetworkChangeReceiver_Factory(Provider<NetworkUtils> networkUtilsProvider) {
    this.networkUtilsProvider = networkUtilsProvider;
  }

  @Override
  public NetworkChangeReceiver get() {
    NetworkChangeReceiver instance = newInstance();
    // The provider is asked again on every get(), so each new receiver gets whatever NetworkUtils
    // the provider returns at that moment.
    NetworkChangeReceiver_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    return instance;
  }

  public static NetworkChangeReceiver_Factory create(
      Provider<NetworkUtils> networkUtilsProvider) {
    return new NetworkChangeReceiver_Factory(networkUtilsProvider);
  }

  public static NetworkChangeReceiver newInstance() {
    return new NetworkChangeReceiver();
  }
}
