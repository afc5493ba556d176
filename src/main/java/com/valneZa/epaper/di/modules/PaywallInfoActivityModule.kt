package com.valneZa.epaper.di.modules

import android.app.Activity

import com.valneZa.epaper.ui.activities.PaywallInfoActivity

import dagger.Module
import dagger.Provides

/**
 * Gives the activity-bound helpers of the paywall info screen its activity.
 */
@Module
class PaywallInfoActivityModule {

    @Provides
    fun provideActivity(activity: PaywallInfoActivity): Activity = activity
}
