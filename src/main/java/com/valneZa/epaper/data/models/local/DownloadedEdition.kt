/*
 * Pairs an edition id with its publication date as a value.
 */
package com.valneZa.epaper.data.models.local

data class DownloadedEdition(
    val editionId: String,
    val pubDate: String
)
