/*
 * Reserves space under each item equal to the drawable's intrinsic height and draws the drawable
 * in that space. A drawable resource that gives null adds no space and draws nothing.
 */
package com.valneZa.epaper.ui.adapters.dividers

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the given drawable, at its own height, below each row of a vertical list.
 */
class DividerItemDecoration(context: Context, @DrawableRes drawableRes: Int) : RecyclerView.ItemDecoration() {

    private val divider: Drawable? = ContextCompat.getDrawable(context, drawableRes)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, 0, divider?.intrinsicHeight ?: 0)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val divider = divider ?: return
        // Only the children laid out at the moment are drawn, not every item of the adapter.
        for (index in 0 until parent.childCount) {
            val child = parent.getChildAt(index)
            val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin
            // For example, a 1080-pixel-wide list with 16 pixels of padding on each side gives a
            // divider from 16 to 1064.
            divider.setBounds(parent.paddingLeft, top, parent.width - parent.paddingRight, top + divider.intrinsicHeight)
            divider.draw(canvas)
        }
    }
}
