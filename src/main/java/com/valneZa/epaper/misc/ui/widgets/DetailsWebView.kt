package com.valneZa.epaper.misc.ui.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * The web view of an article. It takes the height of its content, which the page's script reports
 * through ArticleDetailsJSClient.
 */
@SuppressLint("SetJavaScriptEnabled")
class DetailsWebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs) {

    init {
        settings.javaScriptEnabled = true
        settings.allowFileAccess = true
    }

    fun updateHeight(heightPx: Int) {
        val params = layoutParams ?: return
        params.height = heightPx
        layoutParams = params
    }
}
