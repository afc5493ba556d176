package com.valneZa.epaper.data.models.local

/**
 * A stored edition with the update stamp of the page model it was downloaded from.
 */
class UpdateTSModel(
    val updateTS: String?,
    val refinedLightEdition: RefinedLightEdition?
)
