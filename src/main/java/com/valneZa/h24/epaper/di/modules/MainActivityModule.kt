package com.valneZa.h24.epaper.di.modules

import android.app.Activity

import com.valneZa.epaper.ui.activities.MainActivity

import dagger.Binds
import dagger.Module

/**
 * Gives the activity-bound helpers of the main screen its activity.
 */
@Module
abstract class MainActivityModule {

    @Binds
    abstract fun bindActivity(activity: MainActivity): Activity
}
