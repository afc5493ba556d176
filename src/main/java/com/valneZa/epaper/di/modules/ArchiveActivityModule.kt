package com.valneZa.epaper.di.modules

import android.app.Activity

import com.valneZa.epaper.ui.activities.ArchiveActivity

import dagger.Module
import dagger.Provides

/**
 * Gives the activity-bound helpers of the archive screen its activity.
 */
@Module
class ArchiveActivityModule {

    @Provides
    fun provideActivity(activity: ArchiveActivity): Activity = activity
}
