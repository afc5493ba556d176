package com.valneZa.epaper.domain.editions

import com.valneZa.epaper.data.models.network.PagesModel
import com.valneZa.epaper.data.network.interactors.FindEditionsInteractor
import com.valneZa.epaper.di.qualifiers.DiskCacheSupport
import com.valneZa.epaper.misc.preferences.CustomPreferences

import javax.inject.Inject
import javax.inject.Provider

/**
 * Loads lists of editions of the selected region for its listener, as list items: the latest
 * editions (the stored list first, isCached, then the server's) or those of a date range.
 * A failed load gives null. Results of loads started before cancelLoading are dropped.
 */
class EditionsLoadManager @Inject constructor(
    @DiskCacheSupport private val findEditionsInteractorProvider: Provider<FindEditionsInteractor>,
    private val refinedEditionsWrapper: RefinedEditionsWrapper,
    private val customPreferences: CustomPreferences
) {

    private var listener: EditionLoadMangerListener? = null
    private var generation = 0

    fun init(listener: EditionLoadMangerListener) {
        this.listener = listener
    }

    fun loadLatestEditions() {
        val current = ++generation
        val regionId = customPreferences.getSelectedRegion()
        var isFreshDelivered = false
        findEditionsInteractorProvider.get().fromCache(regionId) { cached ->
            if (cached != null && !isFreshDelivered) deliver(current, cached, true)
        }
        findEditionsInteractorProvider.get().execute(regionId) { model, _ ->
            isFreshDelivered = model != null
            deliver(current, model, false)
        }
    }

    /**
     * Editions published from startDate to endDate (yyyy-MM-dd).
     */
    fun loadEditions(startDate: String, endDate: String) {
        val current = ++generation
        findEditionsInteractorProvider.get().execute(customPreferences.getSelectedRegion(), startDate, endDate) { model, _ ->
            deliver(current, model, false)
        }
    }

    fun cancelLoading() {
        generation++
    }

    private fun deliver(current: Int, model: PagesModel?, isCached: Boolean) {
        if (current != generation) return
        listener?.onEditionsLoaded(model?.let { refinedEditionsWrapper.createRefinedListOfEditions(it) }, isCached)
    }
}
