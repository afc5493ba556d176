package com.valneZa.epaper.data.models.local

import java.io.Serializable

/**
 * The articles of an edition as the story pager shows them. pagePositionsMap maps a page index
 * to the position of its first article, or a page without articles to a position past them.
 */
class StoriesModel(
    val editionId: String,
    val editionDocId: String,
    val editionPubDate: String,
    var selectedPosition: Int,
    val thumbModels: List<Any>,
    val articles: List<Article>,
    val pagePositionsMap: Map<Int, Int>
) : Serializable {

    /**
     * The page of the article at the position, or the page without articles that pagePositionsMap
     * gives a position past the articles.
     */
    fun getPageNumberForPosition(position: Int): Int =
        articles.getOrNull(position)?.page ?: pagePositionsMap.entries.firstOrNull { it.value == position }?.key ?: 0
}
