/*
 * Term-to-product mappings, one list each for prod and igr.
 */
package ch.valneza.unity.piano.model.config

data class PianoTermIdToProductIdMappingConfig(
    val prod: List<TermIdToProductIdMappingConfig>? = null,
    val igr: List<TermIdToProductIdMappingConfig>? = null,
)
