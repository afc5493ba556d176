package com.valneZa.epaper.data.models.network

/**
 * Body of the purchase-tracking call; the field names are its JSON keys.
 */
data class TrackingModel(
    val userId: String?,
    val productId: String,
    val productId2: String,
    val expirationDate: String
)
