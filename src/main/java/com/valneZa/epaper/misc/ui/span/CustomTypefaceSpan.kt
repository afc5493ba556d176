/*
 * Span that draws and measures text with a given Typeface while keeping the bold or italic look of
 * the paint's previous style.
 */
package com.valneZa.epaper.misc.ui.span

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class CustomTypefaceSpan(family: String, private val newType: Typeface?) : TypefaceSpan(family) {
    private fun applyCustomTypeFace(paint: Paint, tf: Typeface?) {
        val oldStyle = paint.typeface?.style ?: 0
        if (tf != null) {
            // Keeps the style bits the old typeface had that tf lacks. For example, old
            // BOLD_ITALIC (3) over a plain tf (0) gives 3, so bold is faked and the text is
            // skewed.
            val fake = oldStyle and tf.style.inv()
            if (fake and Typeface.BOLD != 0) {
                paint.isFakeBoldText = true
            }
            if (fake and Typeface.ITALIC != 0) {
                paint.textSkewX = -0.25f
            }
            paint.typeface = tf
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        applyCustomTypeFace(ds, newType)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyCustomTypeFace(paint, newType)
    }

}
