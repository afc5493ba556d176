/*
 * Binds six SharedPreferences, each under its own qualifier annotation, so consumers ask for a
 * file by qualifier and never by its name. Each provider opens the file named by one EPConstants
 * entry in private mode, so only this app can read it. Singleton scope gives one instance per
 * qualifier for the component's life. If two constants held the same name, two qualifiers would
 * share one file.
 */
package com.valneZa.epaper.di.modules.app

import android.content.Context
import android.content.SharedPreferences

import com.valneZa.epaper.config.EPConstants
import com.valneZa.epaper.di.qualifiers.CustomAppPreference
import com.valneZa.epaper.di.qualifiers.FirebaseCustomAlertPreference
import com.valneZa.epaper.di.qualifiers.FuWAppPreference
import com.valneZa.epaper.di.qualifiers.PaywallAppPreference
import com.valneZa.epaper.di.qualifiers.PurchasePreference
import com.valneZa.epaper.di.qualifiers.PushTokenPreference

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

/**
 * One private preferences file per qualifier, named in EPConstants.
 */
@Module
class PreferenceModule {

    @Singleton
    @Provides
    @CustomAppPreference
    fun provideCustomPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences(EPConstants.CUSTOM_PREFERENCES_NAME, Context.MODE_PRIVATE)

    @Singleton
    @Provides
    @PaywallAppPreference
    fun providePaywallPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences(EPConstants.PAYWALL_PREFERENCES, Context.MODE_PRIVATE)

    @Singleton
    @Provides
    @FirebaseCustomAlertPreference
    fun provideFirebaseCustomAlertPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences(EPConstants.FIREBASE_CUSTOM_ALERT_PREFERENCE, Context.MODE_PRIVATE)

    @Singleton
    @Provides
    @PushTokenPreference
    fun providePushTokenPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences(EPConstants.PUSH_TOKEN_PREFERENCE, Context.MODE_PRIVATE)

    @Singleton
    @Provides
    @FuWAppPreference
    fun provideFuWPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences(EPConstants.FUW_PREFERENCE, Context.MODE_PRIVATE)

    /**
     * Each qualifier is paired with exactly one constant here; adding a preference file means
     * adding a qualifier and a provider together.
     */
    @Singleton
    @Provides
    @PurchasePreference
    fun providePurchasePreferences(context: Context): SharedPreferences =
        context.getSharedPreferences(EPConstants.PURCHASE_STATUS_PREFERENCE, Context.MODE_PRIVATE)
}
