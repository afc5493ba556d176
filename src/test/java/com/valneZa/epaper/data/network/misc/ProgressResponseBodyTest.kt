/*
 * Checks that ProgressResponseBody passes a 10,000-byte body through unchanged and reports
 * progress to its listener. The done flag must be raised on exactly one update, the last.
 */
package com.valneZa.epaper.data.network.misc

import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProgressResponseBodyTest {

    @Test
    fun reportsBytesReadAndDoneOnlyAtTheEnd() {
        // Each update is kept as (bytesRead, contentLength, done), so the order and the done flags
        // can be checked after the body is read.
        val updates = mutableListOf<Triple<Long, Long, Boolean>>()
        val body = ProgressResponseBody(ByteArray(10_000).toResponseBody())
        body.setProgressListener(object : ProgressResponseBody.ProgressListener {
            override fun update(bytesRead: Long, contentLength: Long, done: Boolean) {
                updates += Triple(bytesRead, contentLength, done)
            }
        })

        assertEquals(10_000, body.bytes().size)

        assertEquals(Triple(10_000L, 10_000L, true), updates.last())
        // Keeping only the done updates must leave exactly one entry.
        assertEquals(listOf(true), updates.filter { it.third }.map { it.third })
        // The update before the last already counts all 10,000 bytes but is not done, so a full
        // count alone does not raise done.
        assertEquals(10_000L, updates.dropLast(1).last().first)
    }
}
