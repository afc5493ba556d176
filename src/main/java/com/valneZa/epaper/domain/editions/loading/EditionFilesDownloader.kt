package com.valneZa.epaper.domain.editions.loading

import com.valneZa.epaper.config.model.PageMetaTypes
import com.valneZa.epaper.data.models.local.DownloadModel
import com.valneZa.epaper.data.models.network.PagesModel
import com.valneZa.epaper.domain.editions.EditionLoadingStatus
import com.valneZa.epaper.misc.exectors.AsyncManager
import com.valneZa.epaper.misc.extensions.model.editionId
import com.valneZa.epaper.misc.utils.FileUtils

import javax.inject.Inject

/**
 * Downloads all files of an edition in the background, queue after queue: the common zip first,
 * then each page (PDF, page zip, thumbnail), and reports each loaded file to EditionLoadingStatus.
 * The files of an earlier copy of the edition are removed first, and all of them when a download
 * fails.
 */
class EditionFilesDownloader @Inject constructor(
    private val fileUtils: FileUtils,
    private val asyncManager: AsyncManager,
    private val editionsLoadingStatus: EditionLoadingStatus,
    private val downloadModelsLoadingController: DownloadModelsLoadingController,
    private val downloadModelProvider: DownloadModelProvider
) {

    /**
     * The callback runs on the background thread with null when every file is in place, else the
     * error.
     */
    fun downloadEditionFiles(pagesModel: PagesModel, callback: (error: Exception?) -> Unit) {
        val editionId = pagesModel.editionId
        val queues = downloadModelProvider.getLoadingModel(pagesModel)
        editionsLoadingStatus.onEditionLoadingStarted(editionId, downloadModelProvider.getEditionLoadingStatus(pagesModel))
        asyncManager.execute {
            fileUtils.getFile(EDITIONS_FOLDER, editionId).listFiles()?.forEach { it.deleteRecursively() }
            val hasCommonQueue = queues.firstOrNull()?.firstOrNull()?.type == PageMetaTypes.PAGECOMZIP
            var error: Exception? = null
            for ((index, queue) in queues.withIndex()) {
                val page = if (hasCommonQueue) index - 1 else index
                error = downloadModelsLoadingController.loadQueue(queue, object : DownloadModelsLoadingController.DownloadModelLoadingListener {
                    override fun onModelLoaded(model: DownloadModel) {
                        editionsLoadingStatus.onElementLoaded(editionId, page, model.type)
                    }
                })
                if (error != null) break
            }
            editionsLoadingStatus.onEditionLoadingFinished(editionId, error == null)
            if (error != null) fileUtils.getFile(EDITIONS_FOLDER, editionId).deleteRecursively()
            callback(error)
        }
    }

    companion object {
        const val EDITIONS_FOLDER = "editions"
    }
}
