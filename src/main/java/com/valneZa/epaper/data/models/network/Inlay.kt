package com.valneZa.epaper.data.models.network

import java.io.Serializable

/**
 * A supplement of an edition.
 */
class Inlay(
    val editionId: String?,
    val editionDefId: String?,
    val name: String?
) : Serializable
