package com.valneZa.epaper.config.network

/**
 * Parameter names of the e-paper data API.
 */
object NetworkConstants {
    const val NEWSPAPER_NAME = "newspaperName"
    const val PUBLICATION_DATE = "publicationDate"
    const val EDITION_DEF_ID = "editionDefId"
    const val START_DATE = "startDate"
    const val END_DATE = "endDate"
}
