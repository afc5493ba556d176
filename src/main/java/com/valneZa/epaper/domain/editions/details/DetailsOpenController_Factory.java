/*
 * Builds DetailsOpenController objects for Dagger. The graph hands three providers to create() or
 * the constructor, and each get() pulls one value from every provider and passes them through
 * newInstance() to the controller's constructor. The factory stores nothing but those providers,
 * so nothing is cached here and each get() call yields a new controller built from whatever the
 * providers return at that moment.
 */
package com.valneZa.epaper.domain.editions.details;

import com.valneZa.epaper.domain.firebase.EditionDateValuesProvider;
import com.valneZa.epaper.misc.preferences.CustomPreferences;
import com.valneZa.epaper.misc.utils.DateFormatUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DetailsOpenController_Factory implements Factory<DetailsOpenController> {
  private final Provider<DateFormatUtils> dateFormatUtilsProvider;

  private final Provider<EditionDateValuesProvider> editionDateValuesProvider;

  private final Provider<CustomPreferences> customPreferencesProvider;

  public DetailsOpenController_Factory(Provider<DateFormatUtils> dateFormatUtilsProvider,
      Provider<EditionDateValuesProvider> editionDateValuesProvider,
      Provider<CustomPreferences> customPreferencesProvider) {
    this.dateFormatUtilsProvider = dateFormatUtilsProvider;
    this.editionDateValuesProvider = editionDateValuesProvider;
    this.customPreferencesProvider = customPreferencesProvider;
  }

  @Override
  public DetailsOpenController get() {
    // Providers are queried in the constructor's parameter order (date formatting, edition dates,
    // preferences), and newInstance() must keep that same positional order.
    return newInstance(dateFormatUtilsProvider.get(), editionDateValuesProvider.get(), customPreferencesProvider.get());
  }

  public static DetailsOpenController_Factory create(
      Provider<DateFormatUtils> dateFormatUtilsProvider,
      Provider<EditionDateValuesProvider> editionDateValuesProvider,
      Provider<CustomPreferences> customPreferencesProvider) {
    return new DetailsOpenController_Factory(dateFormatUtilsProvider, editionDateValuesProvider, customPreferencesProvider);
  }

  // Static route that bypasses the providers, for callers that already hold all three
  // dependencies.
  public static DetailsOpenController newInstance(DateFormatUtils dateFormatUtils,
      EditionDateValuesProvider editionDateValuesProvider, CustomPreferences customPreferences) {
    return new DetailsOpenController(dateFormatUtils, editionDateValuesProvider, customPreferences);
  }
}
