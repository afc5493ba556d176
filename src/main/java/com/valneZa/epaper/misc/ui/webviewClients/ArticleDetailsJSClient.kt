/*
 * Bridge object exposed to page JavaScript in a DetailsWebView. The page reports fullscreen
 * changes, readiness and its content height, and it reads a body class built from the stored font
 * size. JavaScript calls arrive off the main thread, so each callback is posted to the main looper
 * before it touches the view or the listener. Because both are held weakly, a callback made after
 * they are collected does nothing.
 */
package com.valneZa.epaper.misc.ui.webviewClients

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import com.valneZa.epaper.misc.extensions.webview.parseOffsetFromJs
import com.valneZa.epaper.misc.helpers.L
import com.valneZa.epaper.misc.preferences.CustomPreferences
import com.valneZa.epaper.misc.ui.widgets.DetailsWebView
import java.lang.ref.WeakReference

class ArticleDetailsJSClient(detailsWebView: DetailsWebView, articleDetailsJSEventsListener: ArticleDetalsJSEventsListener, private val customPreferences: CustomPreferences) {
    private val webViewRef = WeakReference(detailsWebView)

    private val listenerRef = WeakReference(articleDetailsJSEventsListener)

    @Volatile private var currentHeight: String? = null

    /**
     * A parse result of -1 is skipped. Any other value is scaled by display density and truncated,
     * so 401 at density 2.5 becomes 1002 pixels.
     */
    private fun changeHeight(height: String) {
        val webView = webViewRef.get()
        if (webView != null) {
            L.d("update height $height")
            runOnMainThread {
                val value = parseOffsetFromJs(height)
                if (value == -1) {
                    return@runOnMainThread
                }

                val contentHeight = (value * webView.context.resources.displayMetrics.density).toInt()
                webView.updateHeight(contentHeight)
                currentHeight = null
            }
        }
    }

    /**
     * Posting returns immediately, so the JavaScript thread does not wait for the callback.
     */
    private fun runOnMainThread(call: () -> Unit) {
        Handler(Looper.getMainLooper()).post {
            call()
        }
    }

    /**
     * Serializes concurrent height reports while they are handed off. The resize itself runs later
     * on the main thread, in posting order.
     */
    @Synchronized
    private fun updateWebViewHeight(height: String) {
        changeHeight(height)
    }

    @JavascriptInterface
    fun getBodyClass() = "size${customPreferences.fontSize}"

    @JavascriptInterface
    fun onFullscreen() {
        runOnMainThread {
            listenerRef.get()?.onFullscreen()
        }
    }

    @JavascriptInterface
    fun onFullscreenClosed() {
        runOnMainThread {
            listenerRef.get()?.onFullscreenClosed()
        }
    }

    @JavascriptInterface
    fun onPageReady() {
        runOnMainThread {
            listenerRef.get()?.onPageReady()
        }
    }

    @JavascriptInterface
    fun setContentHeight(height: String) {
        updateWebViewHeight(height)
    }
}
