package com.valneZa.epaper.misc.utils

import java.io.File

import javax.inject.Inject

/**
 * Edition files live under cacheDir in the relative folders that DownloadModelProvider names, for
 * example "editions/123/pdfs".
 */
class FileUtils @Inject constructor(private val cacheDir: File) {

    fun getFile(path: String, fileName: String): File = File(File(cacheDir, path), fileName)
}
