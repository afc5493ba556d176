package com.valneZa.epaper.data.models.local

import java.io.Serializable

/**
 * The articles of an edition as the story pager shows them. pagePositionsMap maps a page index
 * to the position of its first article.
 */
class StoriesModel(
    val editionId: String,
    val editionDocId: String,
    val editionPubDate: String,
    var selectedPosition: Int,
    val getThumbModel: List<Any>,
    val articles: List<Article>,
    val pagePositionsMap: Map<Int, Int>
) : Serializable {

    /**
     * The page whose articles include the position: the last page that starts at or before it.
     */
    fun getPageNumberForPosition(position: Int): Int =
        pagePositionsMap.entries.filter { it.value <= position }.maxOfOrNull { it.key } ?: 0
}
