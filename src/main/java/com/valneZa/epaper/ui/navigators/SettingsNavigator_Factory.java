/*
 * Creates a SettingsNavigator from one Activity provider. The constructor and create() only store
 * it, and get() reads it on every call to build a new navigator through newInstance(). Callers
 * that already hold an Activity can call newInstance() directly.
 */
package com.valneZa.epaper.ui.navigators;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class SettingsNavigator_Factory implements Factory<SettingsNavigator> {
    private final Provider<Activity> activityProvider;

    public SettingsNavigator_Factory(Provider<Activity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    public static SettingsNavigator_Factory create(Provider<Activity> activityProvider) {
        return new SettingsNavigator_Factory(activityProvider);
    }

    public static SettingsNavigator newInstance(Activity activity) {
        return new SettingsNavigator(activity);
    }

    @Override
    public SettingsNavigator get() {
        return newInstance(activityProvider.get());
    }
}
