package com.valneZa.epaper.config.network

/**
 * Method names of the e-paper data API.
 */
object EPaperAPIConstants {
    const val EDITION_DEFS = "editionDefs"
    const val PAGES = "pages"
    const val FIND_EDITIONS = "findEditions"
}
