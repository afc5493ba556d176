/*
 * Returns the host part of a URL via Uri.parse, or null when it has none.
 */
package ch.valneza.unity.piano.misc

import android.net.Uri

object UrlUtils {
    fun getHostFromUrl(url: String): String? = Uri.parse(url).host
}
