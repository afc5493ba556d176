/*
 * Turns the target's baseColorDarkness colour resource into a colour int for the login bar
 * background.
 */
package com.valneZa.epaper.misc.utils

import android.content.Context

import androidx.core.content.ContextCompat

import com.valneZa.epaper.config.targets.TargetConstants

import javax.inject.Inject

class ColorUtils @Inject constructor(private val context: Context, private val targetConstants: TargetConstants) {

    /**
     * Resolved with the injected context on each call.
     */
    fun getLoginBarBackgroundColor(): Int = ContextCompat.getColor(context, targetConstants.baseColorDarkness)
}
