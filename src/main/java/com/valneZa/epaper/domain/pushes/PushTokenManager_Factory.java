/*
 * Supplies PushTokenManager objects to Dagger by resolving an AsyncManager Provider and a
 * PushPreferences Provider on each get() and passing both to newInstance.
 */
package com.valneZa.epaper.domain.pushes;

import com.valneZa.epaper.misc.exectors.AsyncManager;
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
public final class PushTokenManager_Factory implements Factory<PushTokenManager> {
  private final Provider<AsyncManager> asyncManagerProvider;

  private final Provider<PushPreferences> pushPreferenceProvider;

  public PushTokenManager_Factory(Provider<AsyncManager> asyncManagerProvider,
      Provider<PushPreferences> pushPreferenceProvider) {
    this.asyncManagerProvider = asyncManagerProvider;
    this.pushPreferenceProvider = pushPreferenceProvider;
  }

  // Fetches the async manager before the preferences and returns a new PushTokenManager on each
  // call.
  @Override
  public PushTokenManager get() {
    return newInstance(asyncManagerProvider.get(), pushPreferenceProvider.get());
  }

  public static PushTokenManager_Factory create(Provider<AsyncManager> asyncManagerProvider,
      Provider<PushPreferences> pushPreferenceProvider) {
    return new PushTokenManager_Factory(asyncManagerProvider, pushPreferenceProvider);
  }

  // Builds the manager from ready instances, bypassing the stored Providers.
  public static PushTokenManager newInstance(AsyncManager asyncManager,
      PushPreferences pushPreference) {
    return new PushTokenManager(asyncManager, pushPreference);
  }
}
