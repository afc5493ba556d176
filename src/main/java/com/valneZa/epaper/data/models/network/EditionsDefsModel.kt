package com.valneZa.epaper.data.models.network

/**
 * Reply of the edition-definitions call: the regions (edition definitions) of the newspaper.
 */
class EditionsDefsModel(val editionDefs: List<EditionDef>?)
