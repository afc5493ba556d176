/*
 * Builds ForceUpdateManager instances for Dagger from three providers: the activity, the dialog
 * helper and the config-values source. The factory only stores the providers. Each get call
 * resolves all three and passes them to newInstance, which calls the manager constructor.
 */
package com.valneZa.epaper.domain.app;

import android.app.Activity;

import com.valneZa.epaper.domain.firebase.FirebaseConfigValuesProvider;
import com.valneZa.epaper.misc.utils.DialogUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ForceUpdateManager_Factory implements Factory<ForceUpdateManager> {
  private final Provider<Activity> activityProvider;

  private final Provider<DialogUtils> dialogUtilsProvider;

  private final Provider<FirebaseConfigValuesProvider> firebaseConfigValuesProvider;

  public ForceUpdateManager_Factory(Provider<Activity> activityProvider,
      Provider<DialogUtils> dialogUtilsProvider,
      Provider<FirebaseConfigValuesProvider> firebaseConfigValuesProvider) {
    this.activityProvider = activityProvider;
    this.dialogUtilsProvider = dialogUtilsProvider;
    this.firebaseConfigValuesProvider = firebaseConfigValuesProvider;
  }

  public static ForceUpdateManager_Factory create(Provider<Activity> activityProvider,
      Provider<DialogUtils> dialogUtilsProvider,
      Provider<FirebaseConfigValuesProvider> firebaseConfigValuesProvider) {
    return new ForceUpdateManager_Factory(activityProvider, dialogUtilsProvider, firebaseConfigValuesProvider);
  }

  public static ForceUpdateManager newInstance(Activity activity, DialogUtils dialogUtils,
      FirebaseConfigValuesProvider firebaseConfigValuesProvider) {
    return new ForceUpdateManager(activity, dialogUtils, firebaseConfigValuesProvider);
  }

  /**
   * Builds a new manager on every call. Any reuse of one instance has to come from a caching
   * wrapper around this factory, not from here.
   */
  @Override
  public ForceUpdateManager get() {
    return newInstance(activityProvider.get(), dialogUtilsProvider.get(), firebaseConfigValuesProvider.get());
  }
}
