/*
 * Turns a height string into an Int: 1 for null, -1 if unparsable, "12.7" gives 12.
 */
package com.valneZa.epaper.misc.extensions.webview

import com.valneZa.epaper.misc.ui.webviewClients.ArticleDetailsJSClient

fun ArticleDetailsJSClient.parseOffsetFromJs(height: String?) = try {
    (height?.toDouble()?.toInt() ?: 1)
} catch (e: Exception) {
    -1
}
