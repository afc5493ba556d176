package com.valneZa.epaper.data.models.network

import java.io.Serializable

/**
 * A page of an edition: the id of its page doc, its department and its article boxes.
 */
class PageMeta(
    val pageDocId: String?,
    val department: String?,
    val boxes: List<PageBox>?
) : Serializable
