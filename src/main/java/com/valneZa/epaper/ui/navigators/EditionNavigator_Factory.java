/*
 * Creates an EditionNavigator from a single Activity provider, read anew on each get() call, so
 * every navigator gets whatever Activity the provider returns at that moment. newInstance() lets
 * callers pass an Activity directly.
 */
package com.valneZa.epaper.ui.navigators;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class EditionNavigator_Factory implements Factory<EditionNavigator> {
    private final Provider<Activity> activityProvider;

    public EditionNavigator_Factory(Provider<Activity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    public static EditionNavigator_Factory create(Provider<Activity> activityProvider) {
        return new EditionNavigator_Factory(activityProvider);
    }

    public static EditionNavigator newInstance(Activity activity) {
        return new EditionNavigator(activity);
    }

    @Override
    public EditionNavigator get() {
        return newInstance(activityProvider.get());
    }
}
