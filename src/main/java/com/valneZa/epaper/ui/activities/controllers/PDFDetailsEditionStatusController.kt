/*
 * Builds view data for a PDF edition's page viewer from one PagesModel: a story list with article
 * navigation, per-page PDF display models and thumbnails. It also decides whether a page's web
 * view may open while the edition is still downloading. init must run first, because it stores the
 * page model and listener in lateinit fields that the other methods read, and onDestroy
 * unregisters the listener that init registered with EditionLoadingStatus.
 */
package com.valneZa.epaper.ui.activities.controllers

import com.valneZa.epaper.config.model.PageMetaTypes
import com.valneZa.epaper.data.models.local.Article
import com.valneZa.epaper.data.models.local.PDFDisplayModel
import com.valneZa.epaper.data.models.local.StoriesModel
import com.valneZa.epaper.data.models.network.PagesModel
import com.valneZa.epaper.domain.editions.EditionLoadingStatus
import com.valneZa.epaper.misc.extensions.model.getBoxes
import com.valneZa.epaper.misc.extensions.model.getDepartmentForPage
import com.valneZa.epaper.misc.extensions.model.getEdition
import com.valneZa.epaper.misc.extensions.model.getEditionId
import com.valneZa.epaper.misc.extensions.model.getPageMetas
import com.valneZa.epaper.misc.extensions.model.getPageWidth
import com.valneZa.epaper.misc.extensions.model.getThumbModel
import com.valneZa.epaper.misc.utils.ElementPathsUtils

import javax.inject.Inject

class PDFDetailsEditionStatusController @Inject constructor(private val editionLoadingStatus: EditionLoadingStatus,
                                                            private val elementPathsUtils: ElementPathsUtils) {
    private lateinit var editionLoadingStatusListener: EditionLoadingStatus.EditionLoadingStatusListener
    private lateinit var pageModel: PagesModel

    /**
     * Calling any other method before this throws, since pageModel and the listener are lateinit;
     * if it is called twice, onDestroy removes only the listener stored by the latest call.
     */
    fun init(pageModel: PagesModel, editionLoadingStatusListener: EditionLoadingStatus.EditionLoadingStatusListener) {
        this.pageModel = pageModel
        this.editionLoadingStatusListener = editionLoadingStatusListener
        editionLoadingStatus.addListener(editionLoadingStatusListener)
    }

    /**
     * A page can open at once when its edition is not downloading; during a download it needs both
     * that page's PAGEZIP element and the edition's base web view content to be loaded.
     */
    fun isWebPageCouldBeOpened(pageNumber: Int): Boolean {
        val editionId = pageModel.getEditionId()
        val isEditionDownloading = editionLoadingStatus.isEditionDownloading(editionId)
        if (!isEditionDownloading) return true

        return editionLoadingStatus.isElementLoaded(editionId, pageNumber, PageMetaTypes.PAGEZIP)
                && editionLoadingStatus.isBaseWebViewContentLoaded(editionId)
    }

    fun onDestroy() {
        editionLoadingStatus.removeListener(editionLoadingStatusListener)
    }

    /**
     * Flattens every page's boxes, in page order, into one article list, collapses repeats, links
     * neighbouring articles and finds the selected article's position.
     */
    fun prepareStoryDetailsModel(selectedArticleId: String, supplementName: String?): StoriesModel {
        val articles = mutableListOf<Article>()
        val pagesMap = mutableMapOf<Int, Int>()
        val pageMetas = pageModel.getPageMetas()
        // Boxes without an id are skipped.
        pageMetas?.forEachIndexed { i, pageMeta ->
            pageMeta.boxes?.forEach { box ->
                box.id?.let {
                    articles.add(Article(it,
                            pageModel.getEditionId(),
                            pageMeta.department, i,
                            supplementName = supplementName,
                            box = box))
                }

            }
        }

        // Consecutive boxes with the same id belong to one article
        val dedupArticles = mutableListOf<Article>()
        var previous: Article? = null
        articles.forEach {
            // Only adjacent repeats are dropped, so an id whose boxes are separated by another
            // article appears twice; for example, ids A, A, B, A give A, B, A.
            if (previous == null || it.id != previous!!.id) {
                dedupArticles.add(it)
            }
            previous = it
        }

        // pagesMap maps each page index to the position of its first article in dedupArticles; a
        // page with none gets a position past the articles, which StoriesModel maps back to it.
        pageMetas?.indices?.forEach { p ->
            val first = dedupArticles.indexOfFirst { it.page == p }
            // Example: with 3 articles and no article on page 4, page 4 maps to 3 + 4 = 7; such
            // values are distinct from each other and never collide with a real article position.
            pagesMap[p] = if (first < 0) dedupArticles.size + p else first
        }

        // Stays 0 when the selected id is not found; if the id still occurs more than once after
        // deduplication, the last occurrence wins.
        var currentIndex = 0
        dedupArticles.apply {
            forEachIndexed { index, article ->
                if (article.id == selectedArticleId) {
                    currentIndex = index
                }
            }
        }

        // Mutates the Article objects in place: the first gets no prevArticleId and the last gets
        // no nextArticleId, so those keep whatever values they already had.
        dedupArticles.forEachIndexed { i, article ->
            selectPreviousArticle(i, article, dedupArticles)
            selectNextArticle(i, dedupArticles, article)
        }

        return StoriesModel(
                pageModel.getEditionId(),
                pageModel.getEdition()?.editionDefId ?: "",
                pageModel.getEdition()?.publicationDate ?: "",
                currentIndex,
                thumbModels = pageModel.getThumbModel(elementPathsUtils, currentIndex),
                articles = dedupArticles,
                pagesMap)
    }

    private fun selectNextArticle(i: Int, dedupArticles: MutableList<Article>, article: Article) {
        if (i != dedupArticles.size - 1) {
            article.nextArticleId = dedupArticles[i + 1].id
        }
    }

    private fun selectPreviousArticle(i: Int, article: Article, dedupArticles: MutableList<Article>) {
        if (i != 0) {
            article.prevArticleId = dedupArticles[i - 1].id
        }
    }

    /**
     * Builds one display model per page meta, using the page index for both the PDF URL and the
     * thumb path.
     */
    fun providePDFDisplayingModels(): List<PDFDisplayModel> {
        val urlsList = ArrayList<String>()
        pageModel.getPageMetas()?.forEachIndexed { i, _ ->
            urlsList.add(elementPathsUtils.getPdfFileURL(pageModel.getEditionId(), i))
        }
        val result = ArrayList<PDFDisplayModel>()
        urlsList.forEachIndexed { i, _ ->
            result.add(PDFDisplayModel(boxes = pageModel.getBoxes(i)?.sortedBy { box ->
                box.height?.times(
                        box.width ?: 1f)
            },
                    pdfFilePath = urlsList[i],
                    thumbFilePath = elementPathsUtils.getThumbFilePath(pageModel.getEditionId(), i),
                    pageWidth = pageModel.getPageWidth(i),
                    editionName = pageModel.getEdition()?.publicationDate ?: "",
                    department = pageModel.getDepartmentForPage(i)))
        }
        return result
    }

    fun provideThumbModels(currentPosition: Int): List<Any> {
        return pageModel.getThumbModel(elementPathsUtils, currentPosition)
    }
}
