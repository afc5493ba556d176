package com.valneZa.epaper.data.models.local

import com.valneZa.epaper.data.models.network.PageBox

import java.io.Serializable

/**
 * An article of an edition page, with its neighbours in reading order.
 */
data class Article(
    val id: String,
    val editionId: String,
    val categoryName: String?,
    val page: Int,
    var title: String? = null,
    var description: String? = null,
    val supplementName: String? = null,
    val box: PageBox? = null,
    var nextArticleId: String? = null,
    var prevArticleId: String? = null
) : Serializable
