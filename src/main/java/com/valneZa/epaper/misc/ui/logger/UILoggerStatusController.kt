package com.valneZa.epaper.misc.ui.logger

import android.app.Activity
import android.content.Context

import ch.tdg.ePaper.R

import com.valneZa.epaper.misc.preferences.CustomPreferences

import javax.inject.Inject

/**
 * The side-menu switch of the Alvi UI logger, offered where the hidden settings are enabled; its
 * state is kept in the preferences.
 */
class UILoggerStatusController @Inject constructor(
    private val context: Context,
    private val customPreferences: CustomPreferences
) {

    val isAlviMenuItemAvailable: Boolean
        get() = customPreferences.isHiddenSettingsEnabled()

    fun getAlviMenuText(): String =
        context.getString(if (customPreferences.isUILoggerActivated()) R.string.UILoggerOff else R.string.UILoggerOn)

    fun onAlviMenuSelected(activity: Activity) {
        customPreferences.setUILoggerState(!customPreferences.isUILoggerActivated())
    }
}
