package com.valneZa.epaper.misc.extensions.android

import android.graphics.drawable.Drawable

import androidx.annotation.ColorInt
import androidx.core.graphics.drawable.DrawableCompat

/**
 * Tints the drawable in place with the given colour.
 */
fun Drawable.tint(@ColorInt color: Int) {
    DrawableCompat.setTint(this, color)
}
