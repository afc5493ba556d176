package com.valneZa.epaper.misc.ui.webviewClients

/**
 * Events of an article page's script, passed on by ArticleDetailsJSClient on the main thread.
 */
interface ArticleDetalsJSEventsListener {
    fun onFullscreen()
    fun onFullscreenClosed()
    fun onPageReady()
}
