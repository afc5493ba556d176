/*
 * Runs a single download on a fresh DownloadFileInteractor from the provider and returns its
 * Result, adapting an optional Kotlin lambda to the ProgressResponseBody listener the interactor
 * takes.
 */
package com.valneZa.epaper.domain.download

import com.valneZa.epaper.data.network.Result
import com.valneZa.epaper.data.network.interactors.DownloadFileInteractor
import com.valneZa.epaper.data.network.misc.ProgressResponseBody

import java.io.File

import javax.inject.Inject
import javax.inject.Provider

/**
 * Downloads files, one interactor each.
 */
class DownloadFileHelper @Inject constructor(private val downloadFileInteractors: Provider<DownloadFileInteractor>) {

    fun downloadFile(url: String, file: File, onProgress: ((bytesRead: Long, contentLength: Long) -> Unit)? = null): Result<File> {
        // Without onProgress no listener is made and null is passed; the done flag is dropped.
        val listener = onProgress?.let {
            object : ProgressResponseBody.ProgressListener {
                override fun update(bytesRead: Long, contentLength: Long, done: Boolean) = it(bytesRead, contentLength)
            }
        }
        return downloadFileInteractors.get().execute(url, file, listener)
    }
}
