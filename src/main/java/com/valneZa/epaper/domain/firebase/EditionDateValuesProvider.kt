package com.valneZa.epaper.domain.firebase

import com.valneZa.epaper.misc.utils.DateFormatUtils

import java.text.ParseException
import java.util.Date

import javax.inject.Inject

class EditionDateValuesProvider @Inject constructor(
    private val firebaseRemoteConfigManager: FirebaseRemoteConfigManager,
    private val dateFormatUtils: DateFormatUtils
) {

    /**
     * Editions published before this date open no article details. Null when remote config sets
     * no date, or one that does not parse.
     */
    fun getNoDetailsViewUntilThisDate(): Date? {
        val value = firebaseRemoteConfigManager.getParameterByKey(KEY_NO_DETAILS_VIEW_UNTIL_THIS_DATE)
        if (value.isNullOrEmpty()) return null
        return try {
            dateFormatUtils.parseOriginalTSDate(value)
        } catch (e: ParseException) {
            null
        }
    }

    companion object {
        const val KEY_NO_DETAILS_VIEW_UNTIL_THIS_DATE = "noDetailsViewUntilThisDate"
    }
}
