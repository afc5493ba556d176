/*
 * Decides whether an edition's details view may be opened, based on a staging flag, a supplement
 * name and a configured cutoff date. setDetailsOpenControllerParams must be called first; until
 * then both fields are null.
 */
package com.valneZa.epaper.domain.editions.details

import com.valneZa.epaper.data.models.network.Edition
import com.valneZa.epaper.domain.firebase.EditionDateValuesProvider
import com.valneZa.epaper.misc.preferences.CustomPreferences
import com.valneZa.epaper.misc.utils.DateFormatUtils

import java.text.ParseException

import javax.inject.Inject

class DetailsOpenController @Inject constructor(
        private val dateFormatUtils: DateFormatUtils,
        private val editionDateValuesProvider: EditionDateValuesProvider,
        private val customPreferences: CustomPreferences
) {
    private var supplementName: String? = null
    private var edition: Edition? = null

    /**
     * Staging always allows opening, and a non-empty supplement name always blocks it. With a
     * cutoff set, an edition dated on or after the cutoff may open, while an unparseable date
     * blocks. With no cutoff, opening is allowed.
     */
    fun isDetailsCouldBeOpened(): Boolean {
        if (customPreferences.isUseStagingApi) return true
        if (!supplementName.isNullOrEmpty()) return false
        val noDetailsViewUntilThisDate = editionDateValuesProvider.getNoDetailsViewUntilThisDate()
        noDetailsViewUntilThisDate?.let {
            return try {
                !dateFormatUtils.parseOriginalTSDate(edition?.publicationDate).before(it)
            } catch (e: ParseException) {
                false
            }
        }
        return true
    }

    /**
     * Replaces both values together, so any earlier edition's state is overwritten.
     */
    fun setDetailsOpenControllerParams(supplementName: String?, edition: Edition?) {
        this.supplementName = supplementName
        this.edition = edition
    }
}
