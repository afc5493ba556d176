package com.valneZa.epaper.misc.extensions.android

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

val Context.inflater: LayoutInflater
    get() = LayoutInflater.from(this)

fun Context.getColorCompat(@ColorRes colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

fun Context.getScreenWidth(): Int = resources.displayMetrics.widthPixels

/**
 * Dp to whole pixels with the context's screen density, so 4 dp on a 2x screen give 8 px.
 */
fun convertDpToPixels(context: Context, dp: Int): Int = Math.round(dp * context.resources.displayMetrics.density)

/**
 * False when the context belongs to an activity that is finishing or destroyed; a context with no
 * activity behind it (the application) can always show UI.
 */
fun Context.isValidContextForDisplayingUI(): Boolean {
    var context: Context? = this
    while (context is ContextWrapper) {
        if (context is Activity) {
            return !context.isFinishing && !context.isDestroyed
        }
        context = context.baseContext
    }
    return true
}
