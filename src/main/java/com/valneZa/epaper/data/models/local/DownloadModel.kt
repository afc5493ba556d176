package com.valneZa.epaper.data.models.local

/**
 * One file to download: from url to localPath/fileName; type is a PageMetaTypes value.
 */
data class DownloadModel(
    val url: String,
    val fileName: String,
    val localPath: String,
    val type: String,
    val pagePath: String
)
