package com.valneZa.epaper.misc.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri

import javax.inject.Inject

class IntentUtils @Inject constructor(private val context: Activity) {

    /**
     * Opens the store page of the given URL in whatever app handles it (the store app or a browser).
     */
    fun openPlayStoreWebPage(url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
