/*
 * Loads remote URLs and local files into an ImageView through Glide, showing a gray placeholder
 * while loading. The direct-bitmap path keeps two view tags. image_loading_request holds the URL
 * most recently asked for. image_displayed_data holds the cache key of the bitmap actually shown.
 * A finished load is applied only if its URL still matches the request tag, so a reused view never
 * shows an earlier request's image. Every public loader first runs isNotPossibleToLoadURL and
 * returns silently on an empty URL or an unusable context.
 */
package com.valneZa.epaper.misc.extensions.widget

import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.view.ViewTreeObserver
import android.widget.ImageView

import androidx.core.content.ContextCompat

import ch.tdg.ePaper.R

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.valneZa.epaper.misc.extensions.android.isValidContextForDisplayingUI
import com.valneZa.epaper.misc.helpers.Strings
import com.valneZa.epaper.misc.ui.glide.GlideUrlCustomCacheKey

import java.io.File

fun ImageView.directBitmapLoading(url: String?) {
    if (isNotPossibleToLoadURL(url)) return
    val alreadyLoadedURL = getTag(R.id.image_displayed_data)
    // The call does nothing if the shown key already equals a key built from this URL.
    if (alreadyLoadedURL != GlideUrlCustomCacheKey(url!!)) {
        setTag(R.id.image_loading_request, url)
        // Clearing the shown key means a repeat call with the same URL while this load is pending
        // reloads rather than skips.
        setTag(R.id.image_displayed_data, "")
        setImageDrawable(ColorDrawable(ContextCompat.getColor(context, R.color.gray)))
        val cacheURL = GlideUrlCustomCacheKey(url)
        val runnable = Runnable { loadImageWithBitmap(cacheURL, url) }
        // The bitmap target is sized from width and height, so loading waits until both are
        // non-zero.
        if (width != 0 && height != 0) {
            runnable.run()
        } else {
            // Wait until the view is measured so the bitmap target gets a real size
            val vto = this.viewTreeObserver
            vto.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    runnable.run()
                    // The listener is one-shot. If the captured observer has died, removal goes
                    // through the view's current observer instead.
                    if (vto.isAlive) {
                        vto.removeOnPreDrawListener(this)
                    } else {
                        viewTreeObserver.removeOnPreDrawListener(this)
                    }
                    // Returning true lets the pending frame draw.
                    return true
                }
            })
        }
    }
}

fun ImageView.isNotPossibleToLoadURL(url: String?) = Strings.isEmpty(url) || !context.isValidContextForDisplayingUI()

private fun ImageView.loadImageWithBitmap(cacheURL: GlideUrlCustomCacheKey, url: String) {
    if (!context.isValidContextForDisplayingUI()) return
    Glide.with(this.context)
        .asBitmap()
        .load(cacheURL)
        .apply(RequestOptions().dontAnimate())
        .into(object : SimpleTarget<Bitmap>(this.width, this.height) {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            // The bitmap is dropped if the view was reset or asked for another URL after this
            // request started.
            if (getTag(R.id.image_loading_request) != url) return
            setImageBitmap(resource)
            // Recording the key lets a later call with the same URL return early at the equality
            // check.
            setTag(R.id.image_displayed_data, cacheURL)
        }
    })
}

/**
 * Glide loads straight into the view with a gray placeholder and no crossfade. No tags are
 * involved, so the direct-bitmap skip logic does not apply.
 */
fun ImageView.loadImageWithPlaceHolder(url: String?) {
    if (isNotPossibleToLoadURL(url)) return

    Glide.with(context)
        .load(GlideUrlCustomCacheKey(url!!))
        .apply(RequestOptions()
            .placeholder(ColorDrawable(ContextCompat.getColor(context, R.color.gray)))
            .dontAnimate()
        )
        .into(this)
}

fun ImageView.loadLocalImage(url: String?) {
    if (isNotPossibleToLoadURL(url)) return

    // If the path does not exist, nothing happens and the current image stays. The application
    // context ties the request to the app's lifecycle rather than an Activity's.
    if (File(url!!).exists()) {
        Glide.with(context.applicationContext)
            .load(File(url))
            .apply(RequestOptions()
                .placeholder(ColorDrawable(ContextCompat.getColor(context, R.color.gray)))
                .dontAnimate()
            )
            .into(this)
    }
}

/**
 * A pending direct load whose callback runs after this discards its bitmap. The shown key is left
 * as is, so a repeat call for the displayed URL still returns early.
 */
fun ImageView.resetDirectBitmapLoading() = setTag(R.id.image_loading_request, null)
