/*
 * Starts HiddenSettingsActivity from the injected activity with an explicit intent and expects no
 * result back.
 */
package com.valneZa.epaper.ui.navigators

import android.app.Activity
import android.content.Intent
import com.valneZa.epaper.ui.activities.HiddenSettingsActivity
import javax.inject.Inject

/**
 * Screens opened from the settings.
 */
class SettingsNavigator @Inject constructor(private val activity: Activity) {

    fun openHiddenSettings() {
        activity.startActivity(Intent(activity, HiddenSettingsActivity::class.java))
    }
}
