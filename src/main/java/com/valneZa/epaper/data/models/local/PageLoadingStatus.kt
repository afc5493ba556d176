package com.valneZa.epaper.data.models.local

/**
 * Download state of one page (or of the edition's common data) and of each of its files.
 */
class PageLoadingStatus(
    val page: Int,
    var isLoaded: Boolean,
    val objects: MutableList<PageLoadingObject>
)
