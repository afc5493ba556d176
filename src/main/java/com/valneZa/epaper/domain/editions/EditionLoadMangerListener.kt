package com.valneZa.epaper.domain.editions

import com.valneZa.epaper.data.models.local.RefinedLightEdition

/**
 * Hears of a loaded list of editions: null when loading failed; isCached for the stored copy
 * that is shown until the fresh list comes.
 */
interface EditionLoadMangerListener {
    fun onEditionsLoaded(latestEditions: List<RefinedLightEdition>?, isCached: Boolean)
}
