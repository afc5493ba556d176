package com.valneZa.epaper.domain.editions

import com.valneZa.epaper.data.models.local.RefinedLightEdition
import com.valneZa.epaper.data.network.interactors.FindEditionsInteractor
import com.valneZa.epaper.misc.preferences.CustomPreferences

import javax.inject.Inject
import javax.inject.Provider

/**
 * The editions of the demo build: the latest editions, of which the demo edition is free
 * (RefinedEditionsWrapper.createRefinedDemoEdition). Null when loading failed.
 */
class DemoEditionProvider @Inject constructor(
    private val findEditionsInteractorProvider: Provider<FindEditionsInteractor>,
    private val refinedEditionsWrapper: RefinedEditionsWrapper,
    private val customPreferences: CustomPreferences
) {

    fun loadDemoEditions(callback: (editions: List<RefinedLightEdition>?) -> Unit) {
        findEditionsInteractorProvider.get().execute(customPreferences.getSelectedRegion()) { model, _ ->
            callback(model?.let { refinedEditionsWrapper.createRefinedDemoEdition(it) })
        }
    }
}
