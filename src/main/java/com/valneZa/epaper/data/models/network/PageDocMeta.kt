package com.valneZa.epaper.data.models.network

import java.io.Serializable

/**
 * One file of a page: its key (a PageMetaTypes value), URL and, for images, size in pixels.
 */
class PageDocMeta(
    val key: String?,
    val url: String?,
    val width: String? = null,
    val height: String? = null
) : Serializable
