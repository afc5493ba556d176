package com.valneZa.epaper.di.modules

import android.app.Activity

import com.valneZa.epaper.ui.activities.DemoActivity

import dagger.Module
import dagger.Provides

/**
 * Gives the activity-bound helpers of the demo screen its activity.
 */
@Module
class DemoActivityModule {

    @Provides
    fun provideActivity(activity: DemoActivity): Activity = activity
}
