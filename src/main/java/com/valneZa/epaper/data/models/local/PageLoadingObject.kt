package com.valneZa.epaper.data.models.local

/**
 * One file of a page being downloaded; type is a PageMetaTypes value.
 */
class PageLoadingObject(
    val type: String,
    var isLoaded: Boolean = false
)
