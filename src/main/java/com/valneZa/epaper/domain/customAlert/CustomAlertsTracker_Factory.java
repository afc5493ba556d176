/*
 * Supplies CustomAlertsTracker objects to Dagger by pairing four providers with the tracker's
 * constructor: the remote-config manager, the stored remote-config preferences, the application
 * state controller and the custom alert dialog. The providers are stored at construction or
 * through create. get resolves each one and hands the results to newInstance, the one place here
 * that calls the tracker constructor. Because get calls newInstance, changing the tracker's
 * constructor means updating both methods with the same argument order.
 */
package com.valneZa.epaper.domain.customAlert;

import ch.tcs.android.misc.controllers.ApplicationStateController;

import com.valneZa.epaper.domain.customAlert.preferences.FirebaseRemoteConfigPreferences;
import com.valneZa.epaper.domain.customAlert.ui.FirebaseCustomAlertDialog;
import com.valneZa.epaper.domain.firebase.FirebaseRemoteConfigManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class CustomAlertsTracker_Factory implements Factory<CustomAlertsTracker> {
  private final Provider<FirebaseRemoteConfigManager> configManagerProvider;

  private final Provider<FirebaseRemoteConfigPreferences> firebaseRemoteConfigPreferencesProvider;

  private final Provider<ApplicationStateController> applicationStateControllerProvider;

  private final Provider<FirebaseCustomAlertDialog> customAlertDialogProvider;

  public CustomAlertsTracker_Factory(Provider<FirebaseRemoteConfigManager> configManagerProvider,
      Provider<FirebaseRemoteConfigPreferences> firebaseRemoteConfigPreferencesProvider,
      Provider<ApplicationStateController> applicationStateControllerProvider,
      Provider<FirebaseCustomAlertDialog> customAlertDialogProvider) {
    this.configManagerProvider = configManagerProvider;
    this.firebaseRemoteConfigPreferencesProvider = firebaseRemoteConfigPreferencesProvider;
    this.applicationStateControllerProvider = applicationStateControllerProvider;
    this.customAlertDialogProvider = customAlertDialogProvider;
  }

  /**
   * Each call resolves all four providers again and builds a new tracker. The dialog provider may
   * still hand back a shared instance, because FirebaseCustomAlertDialog is marked as a singleton.
   */
  @Override
  public CustomAlertsTracker get() {
    return newInstance(configManagerProvider.get(), firebaseRemoteConfigPreferencesProvider.get(), applicationStateControllerProvider.get(), customAlertDialogProvider.get());
  }

  public static CustomAlertsTracker_Factory create(
      Provider<FirebaseRemoteConfigManager> configManagerProvider,
      Provider<FirebaseRemoteConfigPreferences> firebaseRemoteConfigPreferencesProvider,
      Provider<ApplicationStateController> applicationStateControllerProvider,
      Provider<FirebaseCustomAlertDialog> customAlertDialogProvider) {
    return new CustomAlertsTracker_Factory(configManagerProvider, firebaseRemoteConfigPreferencesProvider, applicationStateControllerProvider, customAlertDialogProvider);
  }

  /**
   * This is static so that a component can build the tracker directly from values it has already
   * resolved, without creating a factory object.
   */
  public static CustomAlertsTracker newInstance(FirebaseRemoteConfigManager configManager,
      FirebaseRemoteConfigPreferences firebaseRemoteConfigPreferences,
      ApplicationStateController applicationStateController,
      FirebaseCustomAlertDialog customAlertDialog) {
    return new CustomAlertsTracker(configManager, firebaseRemoteConfigPreferences, applicationStateController, customAlertDialog);
  }
}
