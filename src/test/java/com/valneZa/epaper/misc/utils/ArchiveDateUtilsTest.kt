/*
 * Checks that ArchiveDateUtils gives month bounds as yyyy-MM-dd strings for a 0-based month. It
 * also checks how a date string turns into one month index.
 */
package com.valneZa.epaper.misc.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ArchiveDateUtilsTest {

    private val archiveDateUtils = ArchiveDateUtils(RuntimeEnvironment.getApplication())

    @Test
    fun archiveMonthRunsFromItsFirstToItsLastDay() {
        // Months are 0-based: 1 is February, whose length depends on the year.
        assertEquals("2024-02-01", archiveDateUtils.getMonthStartDate(2024, 1))
        // A leap year ends February on the 29th, and the year after ends it on the 28th.
        assertEquals("2024-02-29", archiveDateUtils.getMonthEndDate(2024, 1))
        assertEquals("2023-02-28", archiveDateUtils.getMonthEndDate(2023, 1))
        // Month 11 is December, ending on the 31st.
        assertEquals("2023-12-31", archiveDateUtils.getMonthEndDate(2023, 11))
    }

    @Test
    fun minimumArchiveDateBoundsTheMonthsOnlyWhenItIsReadable() {
        // The index is the year times 12 plus the 0-based month: 2019 * 12 + 4 = 24232.
        assertEquals(2019 * 12 + 4, archiveDateUtils.getMonthIndex("2019-05-17"))
        // Empty or non-ISO text gives null.
        assertNull(archiveDateUtils.getMonthIndex(""))
        assertNull(archiveDateUtils.getMonthIndex("May 2019"))
    }
}
