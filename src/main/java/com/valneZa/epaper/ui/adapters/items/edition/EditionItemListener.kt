package com.valneZa.epaper.ui.adapters.items.edition

import com.valneZa.epaper.data.models.local.RefinedLightEdition
import com.valneZa.epaper.data.models.local.SupplementPair

/**
 * What a tap on an edition row asks of its list.
 */
interface EditionItemListener {
    fun onEditionClick(edition: RefinedLightEdition)
    fun onEditionLongClick(edition: RefinedLightEdition)
    fun onSupplementExpandClick(pair: SupplementPair)
    fun onSupplementCollapseClick(edition: RefinedLightEdition)
}
