package com.valneZa.epaper.data.models.local

import com.valneZa.epaper.data.models.network.Inlay

import java.io.Serializable

/**
 * A supplement of an edition and, once known, its own refined edition.
 */
class SupplementPair(
    val supplement: Inlay,
    var refinedEdition: RefinedLightEdition?
) : Serializable
