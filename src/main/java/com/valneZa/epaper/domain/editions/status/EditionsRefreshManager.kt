package com.valneZa.epaper.domain.editions.status

import com.valneZa.epaper.data.models.local.UpdateTSModel
import com.valneZa.epaper.data.models.network.PagesModel
import com.valneZa.epaper.data.network.interactors.LoadPagesInteractor
import com.valneZa.epaper.domain.EditionIdSelector
import com.valneZa.epaper.domain.PureEditionFilter
import com.valneZa.epaper.domain.editions.loading.DownloadModelProvider
import com.valneZa.epaper.domain.editions.loading.DownloadModelsLoadingController
import com.valneZa.epaper.domain.editions.loading.EditionFilesDownloader
import com.valneZa.epaper.misc.coroutines.AppExecutors
import com.valneZa.epaper.misc.extensions.launchSilent
import com.valneZa.epaper.misc.extensions.model.toUpdateTSModel
import com.valneZa.epaper.misc.helpers.L
import com.valneZa.epaper.misc.utils.FileUtils

import javax.inject.Inject
import javax.inject.Provider

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.withContext

/**
 * Brings the stored main editions up to date: each one's fresh page model is fetched; when its
 * update stamp changed all its files are downloaded again, else only files that are missing; then
 * the new stamp is stored. An edition deleted meanwhile is left deleted. The callback gets, on the
 * main thread, the ids of the editions whose files were renewed.
 */
class EditionsRefreshManager @Inject constructor(
    private val downloadedEditionsManager: DownloadedEditionsManager,
    private val loadPagesInteractorProvider: Provider<LoadPagesInteractor>,
    private val loadingControllerProvider: Provider<DownloadModelsLoadingController>,
    private val fileUtils: FileUtils,
    private val downloadModelProvider: DownloadModelProvider,
    private val baseExecutors: AppExecutors
) {

    fun refreshDownloadedEditions(callback: (refreshedIds: List<String>) -> Unit = {}) {
        val editions = downloadedEditionsManager.provideDownloadedEditions()
            .filter(PureEditionFilter)
            .distinctBy(EditionIdSelector)
        baseExecutors.ioContext.launchSilent {
            val refreshedIds = mutableListOf<String>()
            for (stored in editions) {
                if (refreshEdition(stored)) stored.refinedLightEdition?.editionId?.let { refreshedIds.add(it) }
            }
            withContext(baseExecutors.uiContext) { callback(refreshedIds) }
        }
    }

    private suspend fun refreshEdition(stored: UpdateTSModel): Boolean {
        val edition = stored.refinedLightEdition ?: return false
        val pagesModel = withContext(baseExecutors.uiContext) {
            suspendCoroutine<PagesModel?> { continuation ->
                loadPagesInteractorProvider.get().getFreshestPageModel(edition) { model, error ->
                    error?.let { L.printStackTrace(it) }
                    continuation.resume(model)
                }
            }
        } ?: return false
        val isChanged = pagesModel.updateTS != stored.updateTS
        val queues = downloadModelProvider.getLoadingModel(pagesModel).map { queue ->
            java.util.LinkedList(queue.filter { isChanged || !fileUtils.getFile(it.localPath, it.fileName).exists() })
        }.filter { it.isNotEmpty() }
        val loadingController = loadingControllerProvider.get()
        for (queue in queues) {
            if (!isStored(edition.editionId)) break
            loadingController.loadQueue(queue)?.let {
                L.printStackTrace(it)
                return false
            }
        }
        // An edition deleted meanwhile keeps nothing of the refresh. The check and the new stamp run
        // on the main thread, as deletions do, so that no deletion comes between them.
        val isKept = withContext(baseExecutors.uiContext) {
            isStored(edition.editionId).also { if (it) downloadedEditionsManager.addUpdateTSModel(pagesModel.toUpdateTSModel(edition)) }
        }
        if (!isKept) {
            fileUtils.getFile(EditionFilesDownloader.EDITIONS_FOLDER, edition.editionId).deleteRecursively()
            return false
        }
        return queues.isNotEmpty()
    }

    private fun isStored(editionId: String) = downloadedEditionsManager.getDownloadedIds().contains(editionId)
}
