package com.valneZa.epaper.misc.utils

import com.valneZa.epaper.config.targets.TargetConstants

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import javax.inject.Inject

class DateFormatUtils @Inject constructor(private val targetConstants: TargetConstants) {

    /**
     * The publication date as the editions list shows it, in the target's language: "2024-03-05"
     * gives "mardi 5 mars 2024" for a French target. A date that does not parse is shown as it
     * came.
     */
    fun formatUpdateTS(publicationDate: String?): String {
        return try {
            SimpleDateFormat(DISPLAY_FORMAT, targetConstants.getCurrentLocale()).format(parseOriginalTSDate(publicationDate))
        } catch (e: ParseException) {
            publicationDate ?: ""
        }
    }

    /**
     * Parses a date as the e-paper server and remote config write it ("2024-03-05"); a time that
     * follows the day ("2024-03-05T06:00:00") is ignored.
     */
    @Throws(ParseException::class)
    fun parseOriginalTSDate(date: String?): Date {
        date ?: throw ParseException("No date", 0)
        val format = SimpleDateFormat(ORIGINAL_TS_FORMAT, Locale.US)
        format.isLenient = false
        return format.parse(date) ?: throw ParseException(date, 0)
    }

    companion object {
        const val ORIGINAL_TS_FORMAT = "yyyy-MM-dd"
        private const val DISPLAY_FORMAT = "EEEE d MMMM yyyy"
    }
}
