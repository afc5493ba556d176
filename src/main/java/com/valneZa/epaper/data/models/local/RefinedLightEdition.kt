package com.valneZa.epaper.data.models.local

import java.io.Serializable

/**
 * An edition as the editions list shows it: preview URL, dates, status and store product.
 * A supplement edition carries the id of its parent edition. shouldLoadTarget, read back as
 * targetApp, names the target whose server the edition comes from (null for this app's own).
 */
class RefinedLightEdition(
    val editionId: String,
    val pdfURL: String?,
    val pubDate: String?,
    val updateTS: String?,
    var editionStatus: Int,
    val regionId: String,
    val storePrice: String?,
    val storeProductId: String?,
    val previewAspectRatio: Float?,
    val shouldLoadTarget: String? = null
) : Serializable {
    val supplements: MutableList<SupplementPair> = mutableListOf()

    var parentEditionId: String? = null

    val targetApp: String?
        get() = shouldLoadTarget
}
