package com.valneZa.epaper.di.modules

import android.app.Activity

import com.valneZa.epaper.ui.activities.PurchaseActivity

import dagger.Module
import dagger.Provides

/**
 * Gives the activity-bound helpers of the purchase screen its activity.
 */
@Module
class PurchaseActivityModule {

    @Provides
    fun providePurchaseActivity(activity: PurchaseActivity): Activity = activity
}
