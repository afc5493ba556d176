/*
 * Extends the Lokalise resources so that a string id missing from its translations is read from
 * the stored context instead. Each constructor passes its arguments to the matching
 * LokaliseResources constructor and keeps the context for that fallback.
 */
package com.valneZa.epaper.misc.ui.lokalise

import android.content.Context
import android.content.res.AssetManager
import android.content.res.Configuration
import android.content.res.Resources
import android.util.DisplayMetrics
import co.lokalise.android.sdk.LokaliseResources

class CustomLokaliseResources : LokaliseResources {
    internal var context: Context

    constructor(assets: AssetManager, metrics: DisplayMetrics, config: Configuration, context: Context) : super(assets, metrics, config, context) {
        this.context = context
    }

    /**
     * A NotFoundException from Lokalise is swallowed and the id is resolved through
     * context.getString. If that also lacks the id, its exception reaches the caller.
     */
    override fun getString(id: Int): String {
        try {
            return super.getString(id)
        } catch (e: android.content.res.Resources.NotFoundException) {
            // do nothing because we will fall back to the default strings
        }
        return context.getString(id)
    }

    constructor(context: Context, res: Resources) : super(context, res) {
        this.context = context
    }

    constructor(context: Context) : super(context) {
        this.context = context
    }
}
