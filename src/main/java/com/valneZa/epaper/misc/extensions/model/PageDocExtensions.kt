package com.valneZa.epaper.misc.extensions.model

import com.valneZa.epaper.data.models.network.PageDoc
import com.valneZa.epaper.data.models.network.PageDocMeta

private fun PageDoc.getMetaForKey(key: String): PageDocMeta? = metas?.firstOrNull { it.key == key }

/**
 * URL of the page's file for a PageMetaTypes key; "" when the page has no such file.
 */
fun PageDoc.getUrlForKey(key: String): String = getMetaForKey(key)?.url ?: ""

fun PageDoc.getImageWidthForKey(key: String): String? = getMetaForKey(key)?.width

fun PageDoc.getImageHeightForKey(key: String): String? = getMetaForKey(key)?.height
