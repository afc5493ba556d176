/*
 * Sets the networkUtils field of a NetworkChangeReceiver that already exists. injectMembers takes
 * a NetworkUtils from the provider stored at construction and passes it to the static
 * injectNetworkUtils. The receiver's factory also calls injectNetworkUtils directly with the value
 * from its own provider, so both routes write the field the same way.
 */
package com.valneZa.epaper.misc.broadcastreceivers;

import com.valneZa.h24.epaper.misc.utils.NetworkUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkChangeReceiver_MembersInjector implements MembersInjector<NetworkChangeReceiver> {
  private final Provider<NetworkUtils> networkUtilsProvider;

  public NetworkChangeReceiver_MembersInjector(Provider<NetworkUtils> networkUtilsProvider) {
    this.networkUtilsProvider = networkUtilsProvider;
  }

  public static MembersInjector<NetworkChangeReceiver> create(
      Provider<NetworkUtils> networkUtilsProvider) {
    return new NetworkChangeReceiver_MembersInjector(networkUtilsProvider);
  }

  @Override
  public void injectMembers(NetworkChangeReceiver instance) {
    injectNetworkUtils(instance, networkUtilsProvider.get());
  }

  @InjectedFieldSignature("com.valneZa.epaper.misc.broadcastreceivers.NetworkChangeReceiver.networkUtils")
  public static void injectNetworkUtils(NetworkChangeReceiver instance,
      NetworkUtils networkUtils) {
    // This plain assignment from another class needs the field to be visible within the package,
    // so it must not be private.
    instance.networkUtils = networkUtils;
  }
}
