/*
 * Extracts a zip file entry by entry into a folder, streaming each file's bytes from one buffered
 * ZipInputStream.
 */
package com.valneZa.epaper.misc.utils

import java.io.File
import java.io.IOException
import java.util.zip.ZipInputStream

import javax.inject.Inject

class ZipUtils @Inject constructor() {

    /**
     * Unpacks the zip into the folder (made if absent); entries that would leave it are refused.
     */
    fun unzip(zipFile: File, targetDirectory: File) {
        targetDirectory.mkdirs()
        // The trailing separator keeps a sibling folder such as "/a/out2" from passing the prefix
        // check for "/a/out".
        val root = targetDirectory.canonicalPath + File.separator
        ZipInputStream(zipFile.inputStream().buffered()).use { zip ->
            var entry = zip.nextEntry
            while (entry != null) {
                val file = File(targetDirectory, entry.name)
                // An entry like "../x" resolves outside the root and aborts the whole unzip;
                // entries written before it stay on disk.
                if (!file.canonicalPath.startsWith(root)) throw IOException("Bad zip entry ${entry.name}")
                if (entry.isDirectory) {
                    file.mkdirs()
                } else {
                    // Parent folders are made here because a file entry can come without a
                    // directory entry before it.
                    file.parentFile?.mkdirs()
                    file.outputStream().use { zip.copyTo(it) }
                }
                entry = zip.nextEntry
            }
        }
    }
}
