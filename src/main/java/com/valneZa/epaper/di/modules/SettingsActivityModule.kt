package com.valneZa.epaper.di.modules

import android.app.Activity

import com.valneZa.epaper.ui.activities.SettingsActivity

import dagger.Module
import dagger.Provides

/**
 * Gives the activity-bound helpers of the settings screen its activity.
 */
@Module
class SettingsActivityModule {

    @Provides
    fun provideActivity(activity: SettingsActivity): Activity = activity
}
