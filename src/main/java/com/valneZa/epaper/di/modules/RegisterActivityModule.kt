package com.valneZa.epaper.di.modules

import android.app.Activity

import com.valneZa.epaper.ui.activities.RegisterActivity

import dagger.Module
import dagger.Provides

/**
 * Gives the activity-bound helpers of the register screen its activity.
 */
@Module
class RegisterActivityModule {

    @Provides
    fun provideRegisterActivity(activity: RegisterActivity): Activity = activity
}
