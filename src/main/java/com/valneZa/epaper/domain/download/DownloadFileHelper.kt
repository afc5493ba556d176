package com.valneZa.epaper.domain.download

import com.valneZa.epaper.data.network.Result
import com.valneZa.epaper.data.network.interactors.DownloadFileInteractor
import com.valneZa.epaper.data.network.misc.ProgressResponseBody

import java.io.File

import javax.inject.Inject
import javax.inject.Provider

/**
 * Downloads files one interactor each, and can cancel the download that is running.
 */
class DownloadFileHelper @Inject constructor(private val downloadFileInteractors: Provider<DownloadFileInteractor>) {

    @Volatile
    private var current: DownloadFileInteractor? = null

    @Volatile
    private var isCancelled = false

    fun downloadFile(url: String, file: File, onProgress: ((bytesRead: Long, contentLength: Long) -> Unit)? = null): Result<File> {
        if (isCancelled) return Result.Error(InterruptedException("Download cancelled"))
        val interactor = downloadFileInteractors.get()
        current = interactor
        val listener = onProgress?.let {
            object : ProgressResponseBody.ProgressListener {
                override fun update(bytesRead: Long, contentLength: Long, done: Boolean) = it(bytesRead, contentLength)
            }
        }
        return interactor.execute(url, file, listener).also { current = null }
    }

    fun cancel() {
        isCancelled = true
        current?.cancel()
    }
}
