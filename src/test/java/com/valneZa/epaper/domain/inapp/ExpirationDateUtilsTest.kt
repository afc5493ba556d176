/*
 * Checks ExpirationDateUtils.getExpirationDate on purchase start times in milliseconds. A recent
 * start expires one calendar month later, at midnight. A start long past gets an expiration
 * between today and one month from today that keeps its day of month.
 */
package com.valneZa.epaper.domain.inapp

import java.util.Calendar
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExpirationDateUtilsTest {

    /**
     * Midnight today, the lower bound for the old purchase.
     */
    private val today = ExpirationDateUtils.getDateWithoutTime(Date())

    @Test
    fun recentPurchaseExpiresOneMonthAfterItsStartAtMidnight() {
        val start = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -10) }
        // Ten days ago plus one calendar month: a start on the 5th expects the 5th of the next
        // month. Its time is then cut to midnight.
        val expected = (start.clone() as Calendar).apply { add(Calendar.MONTH, 1) }

        assertEquals(ExpirationDateUtils.getDateWithoutTime(expected.time), ExpirationDateUtils.getExpirationDate(start.timeInMillis))
    }

    @Test
    fun oldMonthEndPurchaseKeepsItsDayWithoutDrifting() {
        val start = Calendar.getInstance().apply { set(2001, Calendar.JANUARY, 31, 15, 0, 0) }

        val expiration = Calendar.getInstance().apply { time = ExpirationDateUtils.getExpirationDate(start.timeInMillis) }

        // The old start must be brought forward to no earlier than today and no later than one
        // month from today.
        assertTrue(!expiration.time.before(today))
        val monthLater = Calendar.getInstance().apply { time = today; add(Calendar.MONTH, 1) }
        assertTrue(!expiration.time.after(monthLater.time))
        // The day stays 31, or the month's last day when it is shorter, for example 30, instead of
        // sliding to a smaller day after a short month.
        assertEquals(minOf(31, expiration.getActualMaximum(Calendar.DAY_OF_MONTH)), expiration[Calendar.DAY_OF_MONTH])
        assertEquals(0, expiration[Calendar.HOUR_OF_DAY])
    }
}
