package com.valneZa.epaper.misc.utils

import android.content.Context

import androidx.core.os.ConfigurationCompat

import java.text.DateFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import javax.inject.Inject

/**
 * Months of the archive: their names in the app's language and the first and last day of a month
 * in the server's date format (yyyy-MM-dd). Months are 0-based, as in Calendar.
 */
class ArchiveDateUtils @Inject constructor(context: Context) {

    private val monthNames: Array<String> = DateFormatSymbols(
        ConfigurationCompat.getLocales(context.resources.configuration).get(0) ?: Locale.getDefault()
    ).months

    fun getMonthName(month: Int): String = monthNames[month]

    fun getMonthStartDate(year: Int, month: Int): String = format(year, month, 1)

    fun getMonthEndDate(year: Int, month: Int): String {
        val calendar = Calendar.getInstance()
        calendar.clear()
        calendar.set(year, month, 1)
        return format(year, month, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
    }

    /**
     * The month of a yyyy-MM-dd date as year * 12 + month, or null when the date is empty or
     * cannot be read.
     */
    fun getMonthIndex(date: String?): Int? {
        if (date.isNullOrEmpty()) return null
        return try {
            val calendar = Calendar.getInstance()
            calendar.time = SimpleDateFormat(DateFormatUtils.ORIGINAL_TS_FORMAT, Locale.US).parse(date)!!
            calendar.get(Calendar.YEAR) * 12 + calendar.get(Calendar.MONTH)
        } catch (e: ParseException) {
            null
        }
    }

    private fun format(year: Int, month: Int, day: Int) =
        String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day)
}
