/*
 * Supplies PushRegistrationManager objects to Dagger: three Providers are stored at construction,
 * and every get() resolves them and builds a new manager through newInstance. Nothing is cached
 * here.
 */
package com.valneZa.epaper.domain.pushes;

import android.content.Context;

import com.valneZa.epaper.data.network.interactors.PushTokenRegisterInteractor;
import com.valneZa.epaper.misc.preferences.PushPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PushRegistrationManager_Factory implements Factory<PushRegistrationManager> {
  private final Provider<Context> appContextProvider;

  private final Provider<PushTokenRegisterInteractor> pushTokenRegisterInteractorProvider;

  private final Provider<PushPreferences> pushPreferenceProvider;

  // Keeps the Providers unresolved; the app context, the token-register interactor and the push
  // preferences are only fetched when get() is called.
  public PushRegistrationManager_Factory(Provider<Context> appContextProvider,
      Provider<PushTokenRegisterInteractor> pushTokenRegisterInteractorProvider,
      Provider<PushPreferences> pushPreferenceProvider) {
    this.appContextProvider = appContextProvider;
    this.pushTokenRegisterInteractorProvider = pushTokenRegisterInteractorProvider;
    this.pushPreferenceProvider = pushPreferenceProvider;
  }

  // Resolves context, interactor and preferences in that order on every call, so two calls give
  // two separate managers.
  @Override
  public PushRegistrationManager get() {
    return newInstance(appContextProvider.get(), pushTokenRegisterInteractorProvider.get(), pushPreferenceProvider.get());
  }

  public static PushRegistrationManager_Factory create(Provider<Context> appContextProvider,
      Provider<PushTokenRegisterInteractor> pushTokenRegisterInteractorProvider,
      Provider<PushPreferences> pushPreferenceProvider) {
    return new PushRegistrationManager_Factory(appContextProvider, pushTokenRegisterInteractorProvider, pushPreferenceProvider);
  }

  // Lets callers build a PushRegistrationManager from instances they already hold, without any
  // Provider.
  public static PushRegistrationManager newInstance(Context appContext,
      PushTokenRegisterInteractor pushTokenRegisterInteractor,
      PushPreferences pushPreference) {
    return new PushRegistrationManager(appContext, pushTokenRegisterInteractor, pushPreference);
  }
}
