package com.valneZa.epaper.data.models.local

import java.io.Serializable

/**
 * A department title between thumbnails.
 */
data class ThumbTitleModel(val title: String) : Serializable
