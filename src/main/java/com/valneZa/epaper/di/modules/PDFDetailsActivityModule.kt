package com.valneZa.epaper.di.modules

import android.app.Activity

import com.valneZa.epaper.ui.activities.PDFViewActivity

import dagger.Module
import dagger.Provides

/**
 * Gives the activity-bound helpers of the PDF viewer its activity.
 */
@Module
class PDFDetailsActivityModule {

    @Provides
    fun provideActivity(activity: PDFViewActivity): Activity = activity
}
