package com.valneZa.epaper.domain.editions.loading

import com.valneZa.epaper.data.models.local.RefinedLightEdition

import java.util.LinkedList

import javax.inject.Inject

/**
 * The editions waiting to be downloaded, one after the other, and the one being downloaded.
 */
class EditionsLoadingController @Inject constructor() {

    private val queue = LinkedList<RefinedLightEdition>()

    var currentEdition: RefinedLightEdition? = null
        private set

    /**
     * False when the edition is already being downloaded or waiting.
     */
    fun addEdition(edition: RefinedLightEdition): Boolean {
        if (isEditionLoading(edition.editionId)) return false
        queue.add(edition)
        return true
    }

    fun isEditionLoading(editionId: String): Boolean =
        currentEdition?.editionId == editionId || queue.any { it.editionId == editionId }

    /**
     * Makes the next waiting edition the current one, unless one is being downloaded; null when
     * there is nothing to start.
     */
    fun startNext(): RefinedLightEdition? {
        if (currentEdition != null) return null
        currentEdition = queue.poll()
        return currentEdition
    }

    fun onCurrentEditionFinished() {
        currentEdition = null
    }
}
