package com.valneZa.epaper.di.modules

import android.app.Activity

import com.valneZa.epaper.ui.activities.SimpleWebViewActivity

import dagger.Module
import dagger.Provides

/**
 * Gives the activity-bound helpers of the in-app browser screen its activity.
 */
@Module
class SimpleWebViewActivityModule {

    @Provides
    fun provideActivity(activity: SimpleWebViewActivity): Activity = activity
}
