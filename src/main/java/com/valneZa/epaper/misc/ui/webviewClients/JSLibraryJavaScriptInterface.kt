/*
 * Exposes proceedURLCall to page JavaScript and forwards recognised command strings to a
 * JSLibraryCallbacks listener on the main thread.
 */
package com.valneZa.epaper.misc.ui.webviewClients

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.valneZa.epaper.misc.helpers.L

class JSLibraryJavaScriptInterface(private var webView: WebView, private var listener: JSLibraryCallbacks) {
    private fun handleCommand(command: String) {
        val mainHandler = Handler(Looper.getMainLooper())
        mainHandler.post {
            L.d("command $command")
            // Only #preventClientTouchEvent triggers a callback. Any other command is logged and
            // ignored.
            when (command) {
                "#preventClientTouchEvent" -> {
                    listener.onGalleryTouch()
                }
            }
        }
    }

    @JavascriptInterface
    fun proceedURLCall(command: String) {
        handleCommand(command)
    }

    interface JSLibraryCallbacks {
        fun onGalleryTouch()
    }
}
