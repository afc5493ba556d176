package com.valneZa.epaper.config

/**
 * Names of an edition's stored files: the common zip, and the prefixes that the page index
 * follows ("pdf3" is the PDF of page 3).
 */
object LocalStorageConstants {
    const val COMMON = "common"
    const val PAGE = "page"
    const val PDF = "pdf"
    const val THUMB = "thumb"
}
