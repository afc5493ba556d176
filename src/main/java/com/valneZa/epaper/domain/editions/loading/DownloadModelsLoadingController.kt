package com.valneZa.epaper.domain.editions.loading

import com.valneZa.epaper.config.model.PageMetaTypes
import com.valneZa.epaper.data.models.local.DownloadModel
import com.valneZa.epaper.data.network.Result
import com.valneZa.epaper.domain.download.DownloadFileHelper
import com.valneZa.epaper.misc.utils.FileUtils
import com.valneZa.epaper.misc.utils.ZipUtils

import java.util.LinkedList

import javax.inject.Inject
import javax.inject.Provider

/**
 * Downloads one queue of files in order, each to its localPath/fileName, and unpacks the zips
 * (page zip, common zip) to their pagePath. It blocks, so it runs on a background thread; it stops
 * at the first failure.
 */
class DownloadModelsLoadingController @Inject constructor(
    private val downloadFileHelperProvider: Provider<DownloadFileHelper>,
    private val fileUtils: FileUtils,
    private val zipUtils: ZipUtils
) {

    interface DownloadModelLoadingListener {
        fun onModelLoaded(model: DownloadModel)
        fun onModelProgress(model: DownloadModel, bytesRead: Long, contentLength: Long) {}
    }

    /**
     * Null when every file of the queue is in place, else what went wrong.
     */
    fun loadQueue(queue: LinkedList<DownloadModel>, listener: DownloadModelLoadingListener? = null): Exception? {
        val downloadHelper = downloadFileHelperProvider.get()
        for (model in queue) {
            val file = fileUtils.getFile(model.localPath, model.fileName)
            val result = downloadHelper.downloadFile(model.url, file) { bytesRead, contentLength ->
                listener?.onModelProgress(model, bytesRead, contentLength)
            }
            if (result is Result.Error) return result.exception
            try {
                if (model.type == PageMetaTypes.PAGEZIP || model.type == PageMetaTypes.PAGECOMZIP) {
                    val target = fileUtils.getFile(model.pagePath.substringBeforeLast('/'), model.pagePath.substringAfterLast('/'))
                    target.deleteRecursively()
                    zipUtils.unzip(file, target)
                }
            } catch (e: Exception) {
                return e
            }
            listener?.onModelLoaded(model)
        }
        return null
    }
}
