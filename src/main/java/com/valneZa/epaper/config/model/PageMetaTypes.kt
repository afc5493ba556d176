package com.valneZa.epaper.config.model

/**
 * Keys of a page's files in the page model; each is also the type of its download.
 */
object PageMetaTypes {
    const val PREVIEW = "PREVIEW"
    const val HIGHRES = "HIGHRES"
    const val PAGEZIP = "PAGEZIP"
    const val PAGECOMZIP = "PAGECOMZIP"
    const val THUMBNAIL = "THUMBNAIL"
}
