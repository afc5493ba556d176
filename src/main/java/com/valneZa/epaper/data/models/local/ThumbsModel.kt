package com.valneZa.epaper.data.models.local

import java.io.Serializable

/**
 * A page thumbnail in the thumbnails list.
 */
data class ThumbsModel(
    val pageIndex: Int,
    val thumbPath: String,
    val isSelected: Boolean
) : Serializable
