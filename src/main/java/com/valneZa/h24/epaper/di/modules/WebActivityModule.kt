package com.valneZa.h24.epaper.di.modules

import android.app.Activity

import com.valneZa.epaper.ui.activities.WebPageDetailsActivity

import dagger.Module
import dagger.Provides

/**
 * Gives the activity-bound helpers of the story pager (dialogs, sharing) its activity.
 */
@Module
class WebActivityModule {

    @Provides
    fun provideActivity(activity: WebPageDetailsActivity): Activity = activity
}
