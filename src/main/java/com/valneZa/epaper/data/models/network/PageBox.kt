package com.valneZa.epaper.data.models.network

import java.io.Serializable

/**
 * An article's area on a page, in the page's own units.
 */
class PageBox(
    val id: String?,
    val x: Float?,
    val y: Float?,
    val width: Float?,
    val height: Float?
) : Serializable
