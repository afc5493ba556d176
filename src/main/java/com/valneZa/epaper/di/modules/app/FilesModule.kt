package com.valneZa.epaper.di.modules.app

import android.content.Context

import com.valneZa.epaper.data.cache.FileCache
import com.valneZa.epaper.data.cache.FileCacheManager
import com.valneZa.epaper.data.cache.FileCacheUtil
import com.valneZa.epaper.data.cache.FilesDirectoryProvider
import com.valneZa.epaper.di.qualifiers.CacheDirectory
import com.valneZa.epaper.di.qualifiers.DiskCacheSupport
import com.valneZa.epaper.misc.utils.BaseHandlerUtils

import dagger.Module
import dagger.Provides

import java.io.File
import java.util.concurrent.Executor

import javax.inject.Singleton

/**
 * Where files go: edition files and their update stamps in the cache directory (FileUtils and
 * the @CacheDirectory cache), the plain object cache in the files directory, and the
 * @DiskCacheSupport cache (page models, found editions) in a folder of its own there.
 */
@Module
class FilesModule {

    @Singleton
    @Provides
    fun provideCacheDirectory(context: Context): File = context.cacheDir

    @Singleton
    @Provides
    fun provideFilesDirectoryProvider(context: Context): FilesDirectoryProvider = FilesDirectoryProvider(context.filesDir)

    @Singleton
    @Provides
    @DiskCacheSupport
    fun provideDiskCacheFileCacheManager(
        context: Context,
        fileCache: FileCache,
        util: FileCacheUtil,
        executor: Executor,
        baseHandlerUtils: BaseHandlerUtils
    ): FileCacheManager = FileCacheManager(fileCache, util, FilesDirectoryProvider(File(context.filesDir, DISK_CACHE_FOLDER)), executor, baseHandlerUtils)

    @Singleton
    @Provides
    @CacheDirectory
    fun provideCacheDirectoryFileCacheManager(
        cacheDirectory: File,
        fileCache: FileCache,
        util: FileCacheUtil,
        executor: Executor,
        baseHandlerUtils: BaseHandlerUtils
    ): FileCacheManager = FileCacheManager(fileCache, util, FilesDirectoryProvider(cacheDirectory), executor, baseHandlerUtils)

    companion object {
        const val DISK_CACHE_FOLDER = "disk_cache"
    }
}
