package com.valneZa.epaper.data.cache

import java.io.File

import javax.inject.Inject

/**
 * Maps a cache key to its file. A key may hold "/", which makes sub-folders: "editions/123/updateTime"
 * is the file updateTime in editions/123 under the cache's folder.
 */
class FileCacheUtil @Inject constructor() {

    fun getCacheFile(directory: File, key: String): File = File(directory, key)
}
