/*
 * Tracks which editions are on the device and keeps an update record for each, in memory and in
 * two file caches. The id and publication-date list goes to the unqualified cache under
 * downloadedEditions. Each UpdateTSModel goes to the CacheDirectory cache under
 * editions/<id>/updateTime. At construction it subscribes to edition-doc loads, restores the saved
 * list and then rereads the per-edition records on the IO context.
 */
package com.valneZa.epaper.domain.editions.status

import com.google.gson.reflect.TypeToken
import com.valneZa.epaper.data.cache.FileCacheManager
import com.valneZa.epaper.data.models.local.DownloadedEdition
import com.valneZa.epaper.data.models.local.RefinedLightEdition
import com.valneZa.epaper.data.models.local.UpdateTSModel
import com.valneZa.epaper.data.models.network.PagesModel
import com.valneZa.epaper.di.qualifiers.CacheDirectory
import com.valneZa.epaper.domain.editions.EditionDocManager
import com.valneZa.epaper.misc.coroutines.AppExecutors
import com.valneZa.epaper.misc.extensions.launchSilent
import com.valneZa.epaper.misc.extensions.model.toUpdateTSModel
import com.valneZa.epaper.misc.helpers.L
import java.lang.reflect.Type
import java.util.concurrent.CopyOnWriteArraySet
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DownloadedEditionsManager @Inject constructor(
    @CacheDirectory private val fileCacheManager: FileCacheManager,
    private val localCacheManager: FileCacheManager,
    editionDocManager: EditionDocManager,
    private val baseExecutors: AppExecutors
) {
    /**
     * Id and pub-date pairs, one per edition id, written whole to the downloadedEditions entry.
     */
    private val downloadedEditions = mutableListOf<DownloadedEdition>()
    /**
     * Copy-on-write, so the IO coroutine can iterate it while ids change on other threads.
     */
    private val downloadedIds = CopyOnWriteArraySet<String>()
    /**
     * Records reported as downloaded; every access synchronizes on this list.
     */
    private val downloadedUpdateTSModel = mutableListOf<UpdateTSModel>()

    companion object {
        const val DOWNLOADED_EDITIONS = "downloadedEditions"
    }

    init {
        val listType: Type = object : TypeToken<List<DownloadedEdition>>() {}.type
        editionDocManager.addEditionDocsLoadingListener(object :
            EditionDocManager.EditionDocsLoadingListener {
            // Each loaded edition is marked downloaded; an update record is built and cached only
            // when page data came with it.
            override fun onEditionLoaded(pageModel: PagesModel?, refinedEdition: RefinedLightEdition) {
                onEditionDownloaded(refinedEdition.editionId, refinedEdition.pubDate!!)
                pageModel?.let {
                    addToDownloadedObjects(it, refinedEdition)
                }
            }
        })
        // The callback replaces the in-memory list; a null list leaves it empty and skips
        // reloading records.
        localCacheManager.readObjectFromCache(listType,
            DOWNLOADED_EDITIONS) { list: List<DownloadedEdition>? ->
            downloadedEditions.clear()
            list?.let {
                downloadedEditions.addAll(it)
                downloadedEditions.forEach {
                    downloadedIds.add(it.editionId)
                }
                L.d("RFM load ${fileCacheManager}")
                loadUpdateTSModelForDownloadedEditions()
            }
        }
    }

    private fun addToDownloadedObjects(pageModel: PagesModel, refinedEdition: RefinedLightEdition) {
        val updateTs = pageModel.toUpdateTSModel(refinedEdition)
        fileCacheManager.cacheElement(updateTs,
            String.format("editions/%s/updateTime",
                refinedEdition.editionId))
        synchronized(downloadedUpdateTSModel) {
            downloadedUpdateTSModel.removeAll { it.refinedLightEdition?.editionId == refinedEdition.editionId }
            downloadedUpdateTSModel.add(updateTs)
        }

    }

    private fun loadUpdateTSModelForDownloadedEditions() {
        baseExecutors.ioContext.launchSilent {
            // Clearing first makes this a full rebuild; ids whose file is missing or lacks an
            // edition are skipped.
            synchronized(downloadedUpdateTSModel) { downloadedUpdateTSModel.clear() }
            L.d("RFM load model")
            for (id in downloadedIds) {
                L.d("RFM ${String.format("editions/%s/updateTime", id)}")
                val model =
                    fileCacheManager.readObjectFromCacheCoroutine(UpdateTSModel::class.java,
                        String.format("editions/%s/updateTime", id))
                if (model?.refinedLightEdition != null) {
                    L.d("RFM downloaded id $id have edition")
                    synchronized(downloadedUpdateTSModel) {
                        downloadedUpdateTSModel.add(model)
                    }
                }
            }

        }
    }

    private fun onEditionDownloaded(editionId: String, pubDate: String) {
        val editionDownloaded = DownloadedEdition(editionId, pubDate)
        // Remove-then-add keeps one entry per id and moves a re-downloaded edition to the end
        // before the whole list is rewritten.
        downloadedEditions.removeAll { it.editionId == editionId }
        downloadedEditions.add(editionDownloaded)
        downloadedIds.add(editionId)
        localCacheManager.cacheElement(downloadedEditions, DOWNLOADED_EDITIONS)
    }

    /**
     * Replaces any record with the same edition id, then persists it; refinedLightEdition must be
     * non-null because its id forms the cache key.
     */
    fun addUpdateTSModel(updateTSModel: UpdateTSModel) {
        synchronized(downloadedUpdateTSModel) {
            L.d("RFM remove downloaded object ")

            downloadedUpdateTSModel.removeAll {
                updateTSModel.refinedLightEdition?.editionId == it.refinedLightEdition?.editionId
            }
            L.d("RFM size ${downloadedUpdateTSModel.size}")
            downloadedUpdateTSModel.add(updateTSModel)
        }
        fileCacheManager.cacheElement(updateTSModel,
            String.format("editions/%s/updateTime",
                updateTSModel.refinedLightEdition!!.editionId))
    }

    /**
     * Returns the live set, not a copy, so callers see later changes.
     */
    fun getDownloadedIds(): Set<String> {
        return downloadedIds
    }

    fun onEditionsRemoved(editionIDs: List<String>) {
        downloadedEditions.removeAll { editionIDs.contains(it.editionId) }
        downloadedIds.removeAll(editionIDs)
        synchronized(downloadedUpdateTSModel) {
            downloadedUpdateTSModel.removeAll { editionIDs.contains(it.refinedLightEdition?.editionId) }
        }
        localCacheManager.cacheElement(downloadedEditions, DOWNLOADED_EDITIONS)
    }

    /**
     * Copies under the lock so callers can iterate while the loader or listener changes the list.
     */
    fun provideDownloadedEditions(): List<UpdateTSModel> {
        synchronized(downloadedUpdateTSModel) {
            return downloadedUpdateTSModel.toList()
        }
    }
}
