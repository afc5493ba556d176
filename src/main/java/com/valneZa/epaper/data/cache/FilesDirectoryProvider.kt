package com.valneZa.epaper.data.cache

import java.io.File

/**
 * The folder that a FileCacheManager keeps its entries in.
 */
class FilesDirectoryProvider(val directory: File)
