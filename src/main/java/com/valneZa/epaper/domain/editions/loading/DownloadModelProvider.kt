/*
 * Builds the download queues for an edition's files and the matching loading-status entries.
 * getLoadingModel returns one queue per page, holding the PDF, page zip and thumbnail in that
 * order. It puts a separate first queue holding only the common zip, which is taken from the first
 * page doc. getEditionLoadingStatus mirrors this layout: a CUSTOM_DATA_PAGE entry for the common
 * zip comes first, then one entry per page index. Local folders come from path patterns filled
 * with the edition id.
 */
package com.valneZa.epaper.domain.editions.loading

import com.valneZa.epaper.config.LocalStorageConstants
import com.valneZa.epaper.config.model.PageMetaTypes
import com.valneZa.epaper.data.models.local.DownloadModel
import com.valneZa.epaper.data.models.local.PageLoadingObject
import com.valneZa.epaper.data.models.local.PageLoadingStatus
import com.valneZa.epaper.data.models.network.PageDoc
import com.valneZa.epaper.data.models.network.PagesModel
import com.valneZa.epaper.misc.extensions.model.editionId
import com.valneZa.epaper.misc.extensions.model.getUrlForKey
import com.valneZa.epaper.misc.utils.URLUtils

import java.util.LinkedList

import javax.inject.Inject

class DownloadModelProvider @Inject constructor(private val urlUtils: URLUtils) {

    private fun buildPageLoadingStatus(page: Int, list: MutableList<PageLoadingObject>) =
            PageLoadingStatus(page, false, list)

    /**
     * The path pattern needs one %s for the edition id. With edition "E1", the local path becomes
     * "editions/E1/zip" and pagePath becomes "editions/E1/webpage/" followed by the file name.
     */
    private fun getDownloadModel(url: String, fileName: String, path: String, type: String, currentPagesModel: PagesModel): DownloadModel {
        val urlString = urlUtils.formatURLString(url)
        val localPathPattern = String.format(path, currentPagesModel.editionId)
        val webPathPattern = String.format("editions/%s/webpage", currentPagesModel.editionId)
        val pagePath = "$webPathPattern/$fileName"
        return DownloadModel(urlString, fileName, localPathPattern, type, pagePath)
    }

    fun getEditionLoadingStatus(currentPagesModel: PagesModel): List<PageLoadingStatus> {
        val pageLoadingStatuses = ArrayList<PageLoadingStatus>()
        // A null or empty doc list gives an empty result, with no common-zip entry either.
        currentPagesModel.pageDocsContainer?.docs?.forEachIndexed { index, pageDoc ->
            if (index == 0) {
                // Added only before page 0, so two docs give page numbers in the order -1, 0, 1.
                pageLoadingStatuses.add(buildPageLoadingStatus(CUSTOM_DATA_PAGE, mutableListOf(PageLoadingObject(PageMetaTypes.PAGECOMZIP))))
            }
            pageLoadingStatuses.add(buildPageLoadingStatus(index, mutableListOf(PageLoadingObject(PageMetaTypes.HIGHRES),
                    PageLoadingObject(PageMetaTypes.PAGEZIP),
                    PageLoadingObject(PageMetaTypes.THUMBNAIL))))
        }
        return pageLoadingStatuses
    }

    fun getLoadingModel(currentPagesModel: PagesModel): List<LinkedList<DownloadModel>> {
        var commonDownloadModel: DownloadModel? = null
        // mapIndexed keeps doc order, so queue i belongs to page i until the common queue is
        // inserted.
        val resultList = currentPagesModel.pageDocsContainer?.docs?.mapIndexed { index, pageDoc ->
            LinkedList<DownloadModel>().apply {
                add(getPDFLoadingModel(pageDoc, index, currentPagesModel))
                if (index == 0) {
                    // The common zip is taken only from the first doc and is held back, not added
                    // to page 0's queue.
                    commonDownloadModel = getDownloadModel(pageDoc.getUrlForKey(PageMetaTypes.PAGECOMZIP), LocalStorageConstants.COMMON, "editions/%s/zip", PageMetaTypes.PAGECOMZIP, currentPagesModel)
                }
                add(getDownloadModel(pageDoc.getUrlForKey(PageMetaTypes.PAGEZIP), "${LocalStorageConstants.PAGE}$index", "editions/%s/zip", PageMetaTypes.PAGEZIP, currentPagesModel))
                add(getThumbLoadingModel(pageDoc, index, currentPagesModel))
            }
        }?.toMutableList() ?: ArrayList<LinkedList<DownloadModel>>()

        // The edition's common zip is loaded before all pages
        commonDownloadModel?.let {
            val list = LinkedList<DownloadModel>()
            list.add(it)
            // Inserting at 0 shifts the page queues by one, so page i sits at index i + 1.
            resultList.add(0, list)
        }

        return resultList
    }

    /**
     * The file name is the PDF constant followed by the page index, so each page gets its own
     * file.
     */
    fun getPDFLoadingModel(pageDoc: PageDoc, index: Int, currentPagesModel: PagesModel): DownloadModel = getDownloadModel(pageDoc.getUrlForKey(PageMetaTypes.HIGHRES), "${LocalStorageConstants.PDF}$index", "editions/%s/pdfs", PageMetaTypes.HIGHRES, currentPagesModel)

    fun getThumbLoadingModel(pageDoc: PageDoc, index: Int, currentPagesModel: PagesModel): DownloadModel = getDownloadModel(pageDoc.getUrlForKey(PageMetaTypes.THUMBNAIL), "${LocalStorageConstants.THUMB}$index", "editions/%s/thumbs", PageMetaTypes.THUMBNAIL, currentPagesModel)

    companion object {
        // A page index starts at 0, so -1 cannot match any real page.
        val CUSTOM_DATA_PAGE = -1
    }
}
