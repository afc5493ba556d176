package com.valneZa.epaper.misc.ui.lokalise

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources

/**
 * A context whose resources are the Lokalise ones (CustomLokaliseResources), so texts come from
 * Lokalise and fall back to the bundled strings.
 */
class CustomLokaliseContextWrapper private constructor(base: Context) : ContextWrapper(base) {

    private val lokaliseResources: Resources by lazy { CustomLokaliseResources(base, base.resources) }

    override fun getResources(): Resources = lokaliseResources

    companion object {
        @JvmStatic
        fun wrap(context: Context?): Context? = context?.let { CustomLokaliseContextWrapper(it) }
    }
}
