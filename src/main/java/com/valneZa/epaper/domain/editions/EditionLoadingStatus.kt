/*
 * Two shared structures each have their own lock: statuses, per edition id, set at start, updated
 * per loaded file and removed at the end, and the listener list. Updates may come from download
 * threads, so each access to statuses locks it, while notifications are posted through
 * BaseHandlerUtils.
 */
package com.valneZa.epaper.domain.editions

import com.valneZa.epaper.data.models.local.PageLoadingStatus
import com.valneZa.epaper.domain.editions.loading.DownloadModelProvider
import com.valneZa.epaper.misc.utils.BaseHandlerUtils

import javax.inject.Inject
import javax.inject.Singleton

/**
 * What is loaded of each edition being downloaded: per page (and for the edition's common data,
 * page DownloadModelProvider.CUSTOM_DATA_PAGE) each of its files. Listeners hear of each loaded
 * file, the progress and the end, on the main thread.
 */
@Singleton
class EditionLoadingStatus @Inject constructor(private val baseHandlerUtils: BaseHandlerUtils) {

    interface EditionLoadingStatusListener {
        fun onElementLoaded(editionId: String, page: Int, type: String) {}
        fun onEditionProgress(editionId: String, progress: Int) {}
        fun onEditionLoadingFinished(editionId: String, isSuccess: Boolean) {}
    }

    private val statuses = HashMap<String, List<PageLoadingStatus>>()
    private val listeners = mutableListOf<EditionLoadingStatusListener>()

    fun addListener(listener: EditionLoadingStatusListener) {
        synchronized(listeners) { listeners.add(listener) }
    }

    fun removeListener(listener: EditionLoadingStatusListener) {
        synchronized(listeners) { listeners.remove(listener) }
    }

    fun isEditionDownloading(editionId: String): Boolean = synchronized(statuses) { statuses.containsKey(editionId) }

    fun isElementLoaded(editionId: String, page: Int, type: String): Boolean = synchronized(statuses) {
        // An unknown edition or page gives false; otherwise any loaded file of that type on the
        // page is enough.
        statuses[editionId]?.firstOrNull { it.page == page }?.objects?.any { it.type == type && it.isLoaded } == true
    }

    fun isBaseWebViewContentLoaded(editionId: String): Boolean = synchronized(statuses) {
        // isLoaded here is set by onElementLoaded only when all files of that page are loaded.
        statuses[editionId]?.firstOrNull { it.page == DownloadModelProvider.CUSTOM_DATA_PAGE }?.isLoaded == true
    }

    /**
     * Loaded share of the edition's files in percent; 0 when it is not being downloaded.
     */
    fun getProgress(editionId: String): Int = synchronized(statuses) {
        val objects = statuses[editionId]?.flatMap { it.objects } ?: return 0
        // Counts files across all pages and rounds down: 3 of 7 loaded gives 300 / 7 = 42.
        if (objects.isEmpty()) 0 else objects.count { it.isLoaded } * 100 / objects.size
    }

    fun onEditionLoadingStarted(editionId: String, pageStatuses: List<PageLoadingStatus>) {
        synchronized(statuses) { statuses[editionId] = pageStatuses }
        notifyListeners { it.onEditionProgress(editionId, 0) }
    }

    fun onElementLoaded(editionId: String, page: Int, type: String) {
        val progress = synchronized(statuses) {
            // An event for an edition not started or an unknown page returns without notifying
            // anyone.
            val pageStatus = statuses[editionId]?.firstOrNull { it.page == page } ?: return
            pageStatus.objects.filter { it.type == type }.forEach { it.isLoaded = true }
            pageStatus.isLoaded = pageStatus.objects.all { it.isLoaded }
            // Taken under the same lock so the progress matches this update; getProgress locks
            // again, which a reentrant monitor allows.
            getProgress(editionId)
        }
        notifyListeners {
            it.onElementLoaded(editionId, page, type)
            it.onEditionProgress(editionId, progress)
        }
    }

    fun onEditionLoadingFinished(editionId: String, isSuccess: Boolean) {
        // After this isEditionDownloading is false and getProgress 0, before listeners are told.
        synchronized(statuses) { statuses.remove(editionId) }
        notifyListeners { it.onEditionLoadingFinished(editionId, isSuccess) }
    }

    private fun notifyListeners(block: (EditionLoadingStatusListener) -> Unit) {
        baseHandlerUtils.post {
            // Listeners may add or remove themselves during a callback, since they run on a copy
            // taken outside the lock.
            synchronized(listeners) { listeners.toList() }.forEach(block)
        }
    }
}
