package com.valneZa.epaper.misc.ui.glide

import com.bumptech.glide.load.model.GlideUrl

/**
 * An image URL whose cache key leaves out the query, so the same image under changing query
 * parameters is loaded once; two keys of one image are equal.
 */
class GlideUrlCustomCacheKey(private val url: String) : GlideUrl(url) {

    override fun getCacheKey(): String = url.substringBefore('?')
}
