/*
 * Small View helpers. Two run an action once on the next pre-draw or global-layout pass and then
 * unregister. Another walks the context chain to find the hosting Activity. The last animates a
 * view's layout height.
 */
package com.valneZa.epaper.misc.extensions.widget

import android.animation.ValueAnimator
import android.app.Activity
import android.content.ContextWrapper
import android.os.Build
import android.view.View
import android.view.ViewTreeObserver

/**
 * The listener is removed after the action runs, and returning true lets the frame draw.
 */
inline fun View.doOnPreDraw(crossinline action: (view: View) -> Unit) {
    val vto = viewTreeObserver
    vto.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            action(this@doOnPreDraw)
            if (vto.isAlive) {
                vto.removeOnPreDrawListener(this)
            } else {
                viewTreeObserver.removeOnPreDrawListener(this)
            }
            return true
        }
    })
}

fun View.getViewActivity(): Activity? {
    var context = context
    // Unwraps ContextWrapper layers until an Activity appears. Returns null if the chain ends
    // without one, as with the application context.
    while (context is ContextWrapper) {
        if (context is Activity) {
            return context
        }
        context = context.baseContext
    }
    return null
}

/**
 * A null view does nothing. The listener removes itself before running the action, so the action
 * runs on one layout pass only.
 */
inline fun View?.onGlobalLayoutChanged(crossinline action: () -> Unit) {
    this?.viewTreeObserver?.apply {
        addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Below API 16, only the older removeGlobalOnLayoutListener name exists.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    this@onGlobalLayoutChanged?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                } else {
                    this@onGlobalLayoutChanged?.viewTreeObserver?.removeGlobalOnLayoutListener(this)
                }
                action()
            }
        })
    }
}

fun View.updateViewHeight(startValue: Int, endValue: Int, durationMS: Long) {
    val valueAnimator = ValueAnimator.ofInt(startValue, endValue)
    // Each frame writes the animated height and reassigns layoutParams, which requests a new
    // layout. For example, 0 to 200 over 300 ms grows the view gradually. layoutParams must
    // already be set.
    valueAnimator.addUpdateListener { animation ->
        val animatedValue = animation.animatedValue as Int
        val layoutParams = this@updateViewHeight.layoutParams
        layoutParams.height = animatedValue
        this@updateViewHeight.layoutParams = layoutParams
    }
    valueAnimator.duration = durationMS
    valueAnimator.start()
}
