/*
 * Pairs an edition definition's id with its name; either may be null.
 */
package com.valneZa.epaper.data.models.network

class EditionDef(
    val editionDefId: String?,
    val name: String?
)
