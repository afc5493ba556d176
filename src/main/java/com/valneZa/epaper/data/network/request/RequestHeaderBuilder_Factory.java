/*
 * Supplies RequestHeaderBuilder objects to Dagger's dependency graph from six providers: the
 * Android context, device information helper, auth manager, target constants, Piano entitlement
 * token provider and custom preferences. create only stores the providers, and get resolves all
 * six at call time. newInstance then passes them in that fixed order to the RequestHeaderBuilder
 * constructor.
 */
package com.valneZa.epaper.data.network.request;

import android.content.Context;

import ch.valneza.unity.piano.domain.entitlement.PianoEntitlementTokenProvider;

import com.valneZa.epaper.config.targets.TargetConstants;
import com.valneZa.epaper.domain.account.AuthManager;
import com.valneZa.epaper.misc.device.DeviceInformationHelper;
import com.valneZa.epaper.misc.preferences.CustomPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RequestHeaderBuilder_Factory implements Factory<RequestHeaderBuilder> {
  private final Provider<Context> contextProvider;

  private final Provider<DeviceInformationHelper> deviceInformationHelperProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<TargetConstants> targetConstantsProvider;

  // Unlike the other fields, this name has no Provider suffix added to its type name. It still
  // holds a Provider whose get returns a PianoEntitlementTokenProvider, and that object itself
  // goes into the constructor.
  private final Provider<PianoEntitlementTokenProvider> pianoEntitlementTokenProvider;

  private final Provider<CustomPreferences> customPreferencesProvider;

  public RequestHeaderBuilder_Factory(Provider<Context> contextProvider,
      Provider<DeviceInformationHelper> deviceInformationHelperProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<TargetConstants> targetConstantsProvider,
      Provider<PianoEntitlementTokenProvider> pianoEntitlementTokenProvider,
      Provider<CustomPreferences> customPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.deviceInformationHelperProvider = deviceInformationHelperProvider;
    this.authManagerProvider = authManagerProvider;
    this.targetConstantsProvider = targetConstantsProvider;
    this.pianoEntitlementTokenProvider = pianoEntitlementTokenProvider;
    this.customPreferencesProvider = customPreferencesProvider;
  }

  @Override
  public RequestHeaderBuilder get() {
    // Every call resolves all six providers before construction, so if any provider throws, the
    // exception propagates and no builder is made. Each call yields a new RequestHeaderBuilder,
    // and any sharing of its dependencies is left to how each provider is scoped.
    return newInstance(contextProvider.get(), deviceInformationHelperProvider.get(), authManagerProvider.get(), targetConstantsProvider.get(), pianoEntitlementTokenProvider.get(), customPreferencesProvider.get());
  }

  public static RequestHeaderBuilder_Factory create(Provider<Context> contextProvider,
      Provider<DeviceInformationHelper> deviceInformationHelperProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<TargetConstants> targetConstantsProvider,
      Provider<PianoEntitlementTokenProvider> pianoEntitlementTokenProvider,
      Provider<CustomPreferences> customPreferencesProvider) {
    return new RequestHeaderBuilder_Factory(contextProvider, deviceInformationHelperProvider, authManagerProvider, targetConstantsProvider, pianoEntitlementTokenProvider, customPreferencesProvider);
  }

  // This static path builds from objects that are already resolved, without touching any Provider.
  // get is simply this call made after resolving each provider.
  public static RequestHeaderBuilder newInstance(Context context,
      DeviceInformationHelper deviceInformationHelper, AuthManager authManager,
      TargetConstants targetConstants,
      PianoEntitlementTokenProvider pianoEntitlementTokenProvider,
      CustomPreferences customPreferences) {
    return new RequestHeaderBuilder(context, deviceInformationHelper, authManager, targetConstants, pianoEntitlementTokenProvider, customPreferences);
  }
}
