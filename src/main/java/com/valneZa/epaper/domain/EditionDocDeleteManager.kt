package com.valneZa.epaper.domain

import com.valneZa.epaper.data.cache.FileCacheManager
import com.valneZa.epaper.di.qualifiers.CacheDirectory
import com.valneZa.epaper.domain.editions.loading.EditionFilesDownloader
import com.valneZa.epaper.domain.editions.status.DownloadedEditionsManager
import com.valneZa.epaper.misc.preferences.CustomPreferences
import com.valneZa.epaper.misc.utils.FileUtils

import javax.inject.Inject

/**
 * Deletes stored editions (their folder of files) and keeps to the stored-editions limit of the
 * preferences.
 */
class EditionDocDeleteManager @Inject constructor(
    private val fileUtils: FileUtils,
    private val downloadedEditionsManager: DownloadedEditionsManager,
    private val customPreferences: CustomPreferences,
    @CacheDirectory private val fileCacheManager: FileCacheManager
) {

    fun deleteEditions(editionIds: List<String>) {
        editionIds.forEach {
            // A stamp still being written would otherwise bring the folder back.
            fileCacheManager.removeElement(String.format("editions/%s/updateTime", it))
            fileUtils.getFile(EditionFilesDownloader.EDITIONS_FOLDER, it).deleteRecursively()
        }
        downloadedEditionsManager.onEditionsRemoved(editionIds)
    }

    fun deleteAllEditions() {
        deleteEditions(downloadedEditionsManager.getDownloadedIds().toList())
    }

    fun isStoredEditionsLimitReached(): Boolean =
        downloadedEditionsManager.getDownloadedIds().size >= customPreferences.getMaxCacheEditionsCount()

    /**
     * Deletes the editions stored first until one more fits under the limit.
     */
    fun deleteOldestEditions() {
        val ids = downloadedEditionsManager.getDownloadedIds().toList()
        val excess = ids.size - customPreferences.getMaxCacheEditionsCount() + 1
        if (excess > 0) deleteEditions(ids.take(excess))
    }
}
