package com.valneZa.epaper.misc.utils

import com.valneZa.epaper.config.LocalStorageConstants

import javax.inject.Inject

/**
 * Where the files of a downloaded edition are, in the layout of DownloadModelProvider: the PDF of
 * page 3 of edition 123 is "editions/123/pdfs/pdf3" under the cache folder, its thumbnail
 * "editions/123/thumbs/thumb3", and its page zip unpacks to "editions/123/webpage/page3".
 */
class ElementPathsUtils @Inject constructor(private val fileUtils: FileUtils) {

    fun getPdfFileURL(editionId: String, pageIndex: Int): String =
        fileUtils.getFile(String.format(PDFS_PATH, editionId), "${LocalStorageConstants.PDF}$pageIndex").absolutePath

    fun getThumbFilePath(editionId: String, pageIndex: Int): String =
        fileUtils.getFile(String.format(THUMBS_PATH, editionId), "${LocalStorageConstants.THUMB}$pageIndex").absolutePath

    /**
     * The article's data file ("<article id>.json", with its "title" and "description") in the
     * unpacked zip of its page.
     */
    fun getArticleFilePath(editionId: String, pageIndex: Int, articleId: String): String =
        fileUtils.getFile(String.format(WEB_PAGE_PATH, editionId) + "/${LocalStorageConstants.PAGE}$pageIndex", "$articleId.json").absolutePath

    /**
     * The folder the edition's page zips (and its common zip, in "common") unpack to.
     */
    fun getWebPageFolderPath(editionId: String): String =
        fileUtils.getFile(String.format(WEB_PAGE_PATH, editionId), "").absolutePath

    companion object {
        private const val PDFS_PATH = "editions/%s/pdfs"
        private const val THUMBS_PATH = "editions/%s/thumbs"
        private const val WEB_PAGE_PATH = "editions/%s/webpage"
    }
}
