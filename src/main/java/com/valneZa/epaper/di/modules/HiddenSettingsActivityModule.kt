package com.valneZa.epaper.di.modules

import android.app.Activity

import com.valneZa.epaper.ui.activities.HiddenSettingsActivity

import dagger.Module
import dagger.Provides

/**
 * Gives the activity-bound helpers of the hidden settings screen its activity.
 */
@Module
class HiddenSettingsActivityModule {

    @Provides
    fun provideActivity(activity: HiddenSettingsActivity): Activity = activity
}
