package com.valneZa.epaper.data.models.local

/**
 * Top-left and bottom-right corners of a story's box, as "x, y".
 */
data class StoryCoordinates(
    val topLeft: String,
    val bottomRight: String
)
