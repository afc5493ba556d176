package com.valneZa.epaper.di.modules

import android.app.Activity

import com.valneZa.epaper.ui.activities.ContactActivity

import dagger.Module
import dagger.Provides

/**
 * Gives the activity-bound helpers of the contact screen its activity.
 */
@Module
class ContactActivityModule {

    @Provides
    fun provideContactActivity(activity: ContactActivity): Activity = activity
}
