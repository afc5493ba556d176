package com.valneZa.epaper.data.models.local

import java.io.Serializable

/**
 * What the purchase screen sells: an edition, and the edition to open once it is bought.
 */
data class PurchaseModel(
    val editionId: String,
    val pdfUrl: String?,
    val pubDate: String?,
    val price: String?,
    val productId: String?,
    val openDetailPageElementId: String?
) : Serializable
