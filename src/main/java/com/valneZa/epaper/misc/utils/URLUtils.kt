package com.valneZa.epaper.misc.utils

import android.content.Context
import android.net.Uri

import javax.inject.Inject

class URLUtils @Inject constructor(context: Context) {

    /**
     * Null for a null URL or one without a host.
     */
    fun getHostFromUrl(url: String?): String? = url?.let { Uri.parse(it).host }

    /**
     * File names in server URLs may hold spaces, which a request URL must not.
     */
    fun formatURLString(url: String): String = url.trim().replace(" ", "%20")
}
