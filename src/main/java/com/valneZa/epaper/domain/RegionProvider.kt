package com.valneZa.epaper.domain

import com.valneZa.epaper.misc.preferences.CustomPreferences

import javax.inject.Inject

/**
 * The region (edition definition) that the user selected.
 */
class RegionProvider @Inject constructor(
    private val customPreferences: CustomPreferences
) {

    fun getSelectedRegionId(): String = customPreferences.getSelectedRegion()
}
