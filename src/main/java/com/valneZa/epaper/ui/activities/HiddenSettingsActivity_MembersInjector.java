/*
 * Fills a HiddenSettingsActivity's two injected members: the Android injector through the
 * DaggerAppCompatActivity members injector, then the CustomPreferences field. Each injectMembers
 * call asks both providers once.
 */
package com.valneZa.epaper.ui.activities;

import com.valneZa.epaper.misc.preferences.CustomPreferences;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class HiddenSettingsActivity_MembersInjector implements MembersInjector<HiddenSettingsActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<CustomPreferences> customPreferencesProvider;

  /**
   * Providers are only stored here; none is queried until injectMembers runs.
   */
  public HiddenSettingsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<CustomPreferences> customPreferencesProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.customPreferencesProvider = customPreferencesProvider;
  }

  public static MembersInjector<HiddenSettingsActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<CustomPreferences> customPreferencesProvider) {
    return new HiddenSettingsActivity_MembersInjector(androidInjectorProvider, customPreferencesProvider);
  }

  @Override
  public void injectMembers(HiddenSettingsActivity instance) {
    // The base-class injector is set first, then the activity's own field; any provider result,
    // null included, is stored as is.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectCustomPreferences(instance, customPreferencesProvider.get());
  }

  /**
   * The field named in this annotation is assigned directly from this package, so it must stay
   * non-private and keep this exact name.
   */
  @InjectedFieldSignature("com.valneZa.epaper.ui.activities.HiddenSettingsActivity.customPreferences")
  public static void injectCustomPreferences(HiddenSettingsActivity instance,
      CustomPreferences customPreferences) {
    instance.customPreferences = customPreferences;
  }
}
