/*
 * Builds StoryHtmlUtils objects for Dagger from four providers: a Context, an AssetsManager, a
 * FirebaseConfigValuesProvider and a CustomPreferences, passed in that order to the StoryHtmlUtils
 * constructor. The instance method get() reads the providers stored at construction. The static
 * newInstance lets a caller pass the four values directly.
 */
package com.valneZa.epaper.misc.utils;

import android.content.Context;

import com.valneZa.epaper.data.assets.AssetsManager;
import com.valneZa.epaper.domain.firebase.FirebaseConfigValuesProvider;
import com.valneZa.epaper.misc.preferences.CustomPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class StoryHtmlUtils_Factory implements Factory<StoryHtmlUtils> {
  private final Provider<Context> contextProvider;

  private final Provider<AssetsManager> assetsManagerProvider;

  private final Provider<FirebaseConfigValuesProvider> firebaseConfigValuesProvider;

  private final Provider<CustomPreferences> customPreferencesProvider;

  /**
   * Only stores the providers; none is queried until get() runs, so building this factory creates
   * no dependencies.
   */
  public StoryHtmlUtils_Factory(Provider<Context> contextProvider,
      Provider<AssetsManager> assetsManagerProvider,
      Provider<FirebaseConfigValuesProvider> firebaseConfigValuesProvider,
      Provider<CustomPreferences> customPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.assetsManagerProvider = assetsManagerProvider;
    this.firebaseConfigValuesProvider = firebaseConfigValuesProvider;
    this.customPreferencesProvider = customPreferencesProvider;
  }

  @Override
  public StoryHtmlUtils get() {
    // Each call asks all four providers once and returns a fresh StoryHtmlUtils; whether the
    // arguments are shared between calls depends on those providers.
    return newInstance(contextProvider.get(), assetsManagerProvider.get(), firebaseConfigValuesProvider.get(), customPreferencesProvider.get());
  }

  public static StoryHtmlUtils_Factory create(Provider<Context> contextProvider,
      Provider<AssetsManager> assetsManagerProvider,
      Provider<FirebaseConfigValuesProvider> firebaseConfigValuesProvider,
      Provider<CustomPreferences> customPreferencesProvider) {
    return new StoryHtmlUtils_Factory(contextProvider, assetsManagerProvider, firebaseConfigValuesProvider, customPreferencesProvider);
  }

  public static StoryHtmlUtils newInstance(Context context, AssetsManager assetsManager,
      FirebaseConfigValuesProvider firebaseConfigValuesProvider,
      CustomPreferences customPreferences) {
    return new StoryHtmlUtils(context, assetsManager, firebaseConfigValuesProvider, customPreferences);
  }
}
