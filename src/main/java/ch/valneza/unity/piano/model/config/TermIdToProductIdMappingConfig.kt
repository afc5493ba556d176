package ch.valneza.unity.piano.model.config

/**
 * One Piano term and the store product it is sold as.
 */
data class TermIdToProductIdMappingConfig(
    val termId: String? = null,
    val productId: String? = null,
)
