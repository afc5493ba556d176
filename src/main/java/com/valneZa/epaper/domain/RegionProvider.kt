package com.valneZa.epaper.domain

import com.valneZa.epaper.data.models.network.EditionDef
import com.valneZa.epaper.data.network.interactors.LoadEditionsDefsInteractor
import com.valneZa.epaper.misc.preferences.CustomPreferences

import javax.inject.Inject

/**
 * The regions (edition definitions) of the newspaper and the one the user selected: the server's
 * list, else the stored one.
 */
class RegionProvider @Inject constructor(
    private val loadEditionsDefsInteractor: LoadEditionsDefsInteractor,
    private val customPreferences: CustomPreferences
) {

    fun loadRegions(callback: (regions: List<EditionDef>?) -> Unit) {
        loadEditionsDefsInteractor.execute { model, _ ->
            if (model != null) {
                callback(model.editionDefs)
            } else {
                loadEditionsDefsInteractor.regionsFromCache { cached, _ -> callback(cached?.editionDefs) }
            }
        }
    }

    fun getSelectedRegionId(): String = customPreferences.getSelectedRegion()

    fun selectRegion(regionId: String) {
        customPreferences.setSelectedRegion(regionId)
    }
}
