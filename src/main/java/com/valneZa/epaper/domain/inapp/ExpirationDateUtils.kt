/*
 * Computes monthly expiration dates from a start timestamp in the default calendar and time zone,
 * comparing whole days with time of day cleared.
 */
package com.valneZa.epaper.domain.inapp

import java.util.Calendar
import java.util.Date

object ExpirationDateUtils {
    /**
     * Returns the first monthly anniversary of [start] that is not before today,
     * with the time of day cleared.
     */
    fun getExpirationDate(start: Long): Date {
        val startDateCal = Calendar.getInstance()
        startDateCal.time = Date(start)
        val nowWithoutTime = getDateWithoutTime(Date())
        // Starts at one month, so a start dated today expires a month later; from Jan 10 with
        // today Mar 5, Feb 10 is past, so Mar 10 is returned.
        var months = 1
        while (true) {
            val expirationCal = startDateCal.clone() as Calendar
            // Adds months to the original start each time, so a Jan 31 start gives Feb 28 or 29,
            // then Mar 31.
            expirationCal.add(Calendar.MONTH, months)
            val expirationWithoutTime = getDateWithoutTime(expirationCal.time)
            if (nowWithoutTime.time <= expirationWithoutTime.time) {
                return getDateWithoutTime(expirationCal.time)
            }
            months++
        }
    }

    fun getDateWithoutTime(inputDate: Date): Date {
        val calendar = Calendar.getInstance()
        calendar.time = inputDate
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.time
    }

}
