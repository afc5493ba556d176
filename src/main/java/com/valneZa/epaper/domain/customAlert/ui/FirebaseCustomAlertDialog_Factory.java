/*
 * Lets Dagger build FirebaseCustomAlertDialog from an ActivityContextProvider: get resolves the
 * provider and forwards the result to newInstance, which calls the constructor.
 */
package com.valneZa.epaper.domain.customAlert.ui;

import com.valneZa.epaper.misc.ui.activity.ActivityContextProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class FirebaseCustomAlertDialog_Factory implements Factory<FirebaseCustomAlertDialog> {
  private final Provider<ActivityContextProvider> activityContextProvider;

  public FirebaseCustomAlertDialog_Factory(
      Provider<ActivityContextProvider> activityContextProvider) {
    this.activityContextProvider = activityContextProvider;
  }

  /**
   * Creates a new dialog helper on every call. The singleton scope declared on that class is kept
   * by the component, not by this method.
   */
  @Override
  public FirebaseCustomAlertDialog get() {
    return newInstance(activityContextProvider.get());
  }

  public static FirebaseCustomAlertDialog_Factory create(
      Provider<ActivityContextProvider> activityContextProvider) {
    return new FirebaseCustomAlertDialog_Factory(activityContextProvider);
  }

  public static FirebaseCustomAlertDialog newInstance(
      ActivityContextProvider activityContextProvider) {
    return new FirebaseCustomAlertDialog(activityContextProvider);
  }
}
