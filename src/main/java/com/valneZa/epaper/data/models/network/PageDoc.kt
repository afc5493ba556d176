package com.valneZa.epaper.data.models.network

import java.io.Serializable

/**
 * The files of one page, one meta per PageMetaTypes key.
 */
class PageDoc(
    val id: String?,
    val metas: List<PageDocMeta>?
) : Serializable
