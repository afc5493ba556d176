package com.valneZa.epaper.data.models.network

import java.io.Serializable

/**
 * A product that sells an edition in one store ("android" for Play).
 */
class StoreProduct(
    val store: String?,
    val productId: String?,
    val price: String?
) : Serializable
