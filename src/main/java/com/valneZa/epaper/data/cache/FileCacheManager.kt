package com.valneZa.epaper.data.cache

import com.valneZa.epaper.misc.utils.BaseHandlerUtils

import java.io.File
import java.lang.reflect.Type
import java.util.concurrent.Executor

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import javax.inject.Inject

/**
 * An object cache: one JSON file per key under the folder of its FilesDirectoryProvider. Writes
 * and callback reads run on the executor and callbacks come back on the main thread. The JSON is
 * made when an element is cached, and a read made after cacheElement sees that element even
 * before its file is written.
 */
class FileCacheManager @Inject constructor(
    private val fileCache: FileCache,
    private val util: FileCacheUtil,
    private val filesDirectoryProvider: FilesDirectoryProvider,
    private val executor: Executor,
    private val baseHandlerUtils: BaseHandlerUtils
) {

    fun cacheElement(obj: Any, key: String) {
        val file = fileFor(key)
        synchronized(pendingWrites) { pendingWrites[file] = fileCache.toJson(obj) }
        executor.execute {
            synchronized(lockFor(file)) {
                // Writes the latest JSON of the key, so writes that finish out of order still
                // leave the last one in the file.
                val json = synchronized(pendingWrites) { pendingWrites[file] } ?: return@execute
                fileCache.write(file, json)
                synchronized(pendingWrites) { if (pendingWrites[file] === json) pendingWrites.remove(file) }
            }
        }
    }

    /**
     * Drops the element of the key: a write of it still pending is not made, and its file is deleted.
     */
    fun removeElement(key: String) {
        val file = fileFor(key)
        synchronized(pendingWrites) { pendingWrites.remove(file) }
        synchronized(lockFor(file)) { file.delete() }
    }

    fun <T> readObjectFromCache(clazz: Class<T>, key: String, callback: (T?) -> Unit) {
        executor.execute {
            val result = fileCache.fromJson(readJson(key), clazz)
            baseHandlerUtils.post { callback(result) }
        }
    }

    fun <T> readObjectFromCache(type: Type, key: String, callback: (T?) -> Unit) {
        executor.execute {
            val result = fileCache.fromJson<T>(readJson(key), type)
            baseHandlerUtils.post { callback(result) }
        }
    }

    suspend fun <T> readObjectFromCacheCoroutine(clazz: Class<T>, key: String): T? = withContext(Dispatchers.IO) {
        fileCache.fromJson(readJson(key), clazz)
    }

    private fun readJson(key: String): String? {
        val file = fileFor(key)
        return synchronized(pendingWrites) { pendingWrites[file] } ?: synchronized(lockFor(file)) { fileCache.read(file) }
    }

    private fun fileFor(key: String): File = util.getCacheFile(filesDirectoryProvider.directory, key)

    private fun lockFor(file: File): Any = synchronized(fileLocks) { fileLocks.getOrPut(file) { Any() } }

    companion object {
        // Shared by every cache, since two caches may name the same file.
        private val pendingWrites = HashMap<File, String>()
        private val fileLocks = HashMap<File, Any>()
    }
}
