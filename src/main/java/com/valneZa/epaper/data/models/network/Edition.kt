package com.valneZa.epaper.data.models.network

import java.io.Serializable

/**
 * One edition: its pages in order (pageMetas), its supplements (inlayEditionDefs) and the store
 * products that sell it.
 */
class Edition(
    val editionId: String?,
    val editionDefId: String?,
    val publicationDate: String?,
    val pageMetas: List<PageMeta>?,
    val inlayEditionDefs: List<Inlay>? = null,
    val storeProducts: List<StoreProduct>? = null
) : Serializable
