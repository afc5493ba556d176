package com.valneZa.epaper.data.network.interactors

import com.valneZa.epaper.data.network.Result
import com.valneZa.epaper.data.network.misc.ProgressResponseBody
import com.valneZa.h24.epaper.data.network.HttpClientProvider

import java.io.File
import java.io.IOException

import javax.inject.Inject

import okio.buffer
import okio.sink

/**
 * Downloads one URL to a file (GET), reporting progress as it reads. It blocks, so it runs on a
 * background thread. The file appears only once complete; on failure an older file stays.
 */
class DownloadFileInteractor @Inject constructor(private val httpClientProvider: HttpClientProvider) {

    fun execute(url: String, file: File, progressListener: ProgressResponseBody.ProgressListener? = null): Result<File> {
        val temp = File(file.parentFile, file.name + ".part")
        return try {
            val request = httpClientProvider.prepareRequestBuilder(url).get().build()
            httpClientProvider.okHttpClient.newCall(request).execute().use { response ->
                val body = response.body
                if (!response.isSuccessful || body == null) {
                    throw IOException("HTTP ${response.code} for $url")
                }
                file.parentFile?.mkdirs()
                val progressBody = ProgressResponseBody(body)
                progressBody.setProgressListener(progressListener)
                temp.sink().buffer().use { it.writeAll(progressBody.source()) }
            }
            if (!temp.renameTo(file)) {
                file.delete()
                if (!temp.renameTo(file)) throw IOException("Cannot write $file")
            }
            Result.Success(file)
        } catch (e: Exception) {
            temp.delete()
            Result.Error(e)
        }
    }
}
