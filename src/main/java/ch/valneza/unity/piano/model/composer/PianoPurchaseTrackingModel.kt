package ch.valneza.unity.piano.model.composer

/**
 * A store purchase to report to Piano: the store product id and the purchase receipt.
 */
data class PianoPurchaseTrackingModel(
    val productId: String,
    val receipt: String,
)
