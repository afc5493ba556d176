/*
 * Wraps an OkHttp ResponseBody so that reading it reports cumulative download progress to an
 * optional listener, while length and content type pass straight through. source() wraps the
 * underlying source once in a counting ForwardingSource and caches the buffered result. All
 * readers therefore share one stream and one running total. A listener set mid-download receives
 * only later updates.
 */
package com.valneZa.epaper.data.network.misc

import java.io.IOException
import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Source
import okio.buffer

class ProgressResponseBody(private val responseBody: ResponseBody) : ResponseBody() {
    private var bufferedSource: BufferedSource? = null
    private var progressListener: ProgressListener? = null

    override fun contentLength(): Long {
        return responseBody.contentLength()
    }

    override fun contentType(): MediaType? {
        return responseBody.contentType()
    }

    fun setProgressListener(progressListener: ProgressListener?) {
        this.progressListener = progressListener
    }

    override fun source(): BufferedSource {
        // Caching keeps the running total in one wrapper; re-wrapping would restart the count and
        // double-buffer the stream.
        if (bufferedSource == null) {
            bufferedSource = source(responseBody.source()).buffer()
        }
        return bufferedSource!!
    }

    private fun source(source: Source): Source {

        return object : ForwardingSource(source) {
            internal var totalBytesRead = 0L

            @Throws(IOException::class)
            override fun read(sink: Buffer, byteCount: Long): Long {
                val bytesRead = super.read(sink, byteCount)
                // -1 marks end of stream and adds nothing, so reads of 8192, 8192, 1000 and -1
                // report totals of 8192, 16384, 17384 and 17384, with done true only on the last.
                totalBytesRead += if (bytesRead == -1L) 0 else bytesRead
                // When the thread is interrupted, the update is skipped but the bytes are still
                // returned and counted.
                if(!Thread.currentThread().isInterrupted) {
                    // contentLength is -1 when the server sent no length, so listeners must handle
                    // an unknown total.
                    progressListener?.update(totalBytesRead, responseBody.contentLength(), bytesRead == -1L)
                }
                return bytesRead
            }
        }
    }

    interface ProgressListener {
        fun update(bytesRead: Long, contentLength: Long, done: Boolean)
    }
}
