/*
 * Shows an edition's pages in a ViewPager above a horizontal thumbnail strip, with the injected
 * edition status controller supplying the page models, the thumbnail models and the story details,
 * and reporting download progress. onCreate has to configure detailsOpenController and the status
 * controller before the pager adapter is built, because that adapter takes the controller's
 * display models. Download events reach loadingStatusListener, which refreshes both adapters and
 * finishes the loading dialog for the page held in awaitedPage. The dialog's callback then clears
 * awaitedPage and opens the story. onDestroy passes destruction on to the controller and clears
 * this screen's static flag.
 */
package com.valneZa.epaper.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import ch.tdg.ePaper.R
import com.valneZa.epaper.config.model.PageMetaTypes
import com.valneZa.epaper.data.models.local.ThumbsModel
import com.valneZa.epaper.data.models.network.PagesModel
import com.valneZa.epaper.domain.editions.EditionLoadingStatus
import com.valneZa.epaper.domain.editions.details.DetailsOpenController
import com.valneZa.epaper.misc.extensions.model.getEdition
import com.valneZa.epaper.misc.extensions.model.getEditionId
import com.valneZa.epaper.ui.activities.controllers.PDFDetailsEditionStatusController
import com.valneZa.epaper.ui.activities.controllers.PDFDetailsLoadingDialogController
import com.valneZa.epaper.ui.adapters.PDFThumbsAdapter
import com.valneZa.epaper.ui.adapters.PDFViewPagerAdapter
import com.valneZa.epaper.ui.adapters.viewholders.pdf.PDFArticleClickListener
import javax.inject.Inject

/**
 * The pages of an edition (EditionNavigator's PAGE_MODEL) with their thumbnails. It opens on the
 * asked page (a page number from 1) or article; an article tap opens the story pager once the
 * page's files are there (a loading dialog waits for them while the edition downloads), and the
 * pager's LAST_PAGE_NUMBER brings back its page.
 */
class PDFViewActivity : BaseActivity() {

    companion object {
        /**
         * Set by EditionNavigator when it starts the viewer, so it opens once.
         */
        var isPDFViewActivityOpened = false

        const val PAGE_MODEL = "PAGE_MODEL"
        const val IS_SUPLEMENT = "IS_SUPLEMENT"
        /**
         * Holds the page number as a string, counted from 1, and not as an index.
         */
        const val OPEN_PAGE_DETAIL = "OPEN_PAGE_DETAIL"
        const val OPEN_ARTICLE_DETAIL = "OPEN_ARTICLE_DETAIL"
        /**
         * Request code that onActivityResult matches to take the story pager's answer.
         */
        const val STORY_DETAILS_REQUEST = 300
    }

    @Inject
    lateinit var editionStatusController: PDFDetailsEditionStatusController

    @Inject
    lateinit var loadingDialogController: PDFDetailsLoadingDialogController

    @Inject
    lateinit var detailsOpenController: DetailsOpenController

    private lateinit var pagesModel: PagesModel
    private var supplementName: String? = null
    private lateinit var viewPager: ViewPager
    private lateinit var pagerAdapter: PDFViewPagerAdapter
    private lateinit var thumbsAdapter: PDFThumbsAdapter
    private lateinit var thumbsRecyclerView: RecyclerView
    /**
     * Set to -1 when no article is waiting; otherwise it is the page index whose files an open
     * loading dialog waits for.
     */
    private var awaitedPage = -1

    private val loadingStatusListener = object : EditionLoadingStatus.EditionLoadingStatusListener {
        override fun onElementLoaded(editionId: String, page: Int, type: String) {
            // Events for any other edition are ignored.
            if (editionId != pagesModel.getEditionId()) return
            // A page whose PDF came in is shown anew.
            if (type == PageMetaTypes.HIGHRES) pagerAdapter.notifyDataSetChanged()
            // Thumbnail events only refresh the strip; they leave the pages alone.
            if (type == PageMetaTypes.THUMBNAIL) thumbsAdapter.notifyDataSetChanged()
            // The awaited page is checked again after each loaded element, so the dialog is
            // finished as soon as that page can be opened, without waiting for the whole edition.
            if (awaitedPage >= 0 && editionStatusController.isWebPageCouldBeOpened(awaitedPage)) {
                loadingDialogController.onPageLoadingFinished(awaitedPage)
            }
        }

        // When the download ends, whether it succeeded or failed, the dialog for the awaited page
        // is finished anyway, so it cannot be left waiting for files that will not come.
        override fun onEditionLoadingFinished(editionId: String, isSuccess: Boolean) {
            if (editionId == pagesModel.getEditionId() && awaitedPage >= 0) {
                loadingDialogController.onPageLoadingFinished(awaitedPage)
            }
        }
    }

    private val articleClickListener = object : PDFArticleClickListener {
        override fun onArticleClick(articleId: String, pageIndex: Int) {
            openArticle(articleId, pageIndex)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pdf_view)

        // The cast throws when PAGE_MODEL is missing or of another type, so the screen cannot
        // start without it.
        pagesModel = intent.getSerializableExtra(PAGE_MODEL) as PagesModel
        supplementName = intent.getStringExtra(IS_SUPLEMENT)
        detailsOpenController.setDetailsOpenControllerParams(supplementName, pagesModel.getEdition())
        // This must run before providePDFDisplayingModels and provideThumbModels are called below,
        // and it registers the listener for download events.
        editionStatusController.init(pagesModel, loadingStatusListener)

        viewPager = ActivityCompat.requireViewById(this, R.id.apvViewPager)
        thumbsRecyclerView = ActivityCompat.requireViewById(this, R.id.apvThumbsRecyclerView)
        pagerAdapter = PDFViewPagerAdapter(this, editionStatusController.providePDFDisplayingModels(), detailsOpenController, articleClickListener)
        viewPager.adapter = pagerAdapter
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                pagerAdapter.currentPage = position
                showThumbs(position)
            }
        })
        // The strip starts empty and showThumbs fills it. A thumbnail tap moves the pager, and the
        // pager's page listener then rebuilds the strip.
        thumbsAdapter = PDFThumbsAdapter(this, emptyList()) { page -> viewPager.currentItem = page }
        thumbsRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        thumbsRecyclerView.adapter = thumbsAdapter

        // Turns the page number into an index and clamps it. For example, "5" with 12 pages gives
        // 4; a missing or non-numeric value counts as 1 and gives 0; "40" is clamped to 11. With
        // no pages, the upper bound is raised to 0 so that coerceIn does not get a bound below its
        // minimum.
        val page = ((intent.getStringExtra(OPEN_PAGE_DETAIL)?.toIntOrNull() ?: 1) - 1).coerceIn(0, (pagerAdapter.count - 1).coerceAtLeast(0))
        viewPager.currentItem = page
        // onPageSelected may not fire for the starting page, for example when it is page 0 and
        // already current, so the adapter and the strip are set directly.
        pagerAdapter.currentPage = page
        showThumbs(page)

        // Only on first creation, so a recreated screen does not open the article a second time.
        if (savedInstanceState == null) {
            intent.getStringExtra(OPEN_ARTICLE_DETAIL)?.let { articleId ->
                if (detailsOpenController.isDetailsCouldBeOpened()) openArticle(articleId, page)
            }
        }
    }

    private fun showThumbs(position: Int) {
        // The thumbnail models depend on the shown page, so the list is rebuilt on each page
        // change.
        thumbsAdapter.items = editionStatusController.provideThumbModels(position)
        thumbsAdapter.notifyDataSetChanged()
        // Items that are not ThumbsModel entries are skipped. If no entry matches the page, the
        // strip is not scrolled.
        val index = thumbsAdapter.items.indexOfFirst { it is ThumbsModel && it.pageIndex == position }
        if (index >= 0) thumbsRecyclerView.scrollToPosition(index)
    }

    private fun openArticle(articleId: String, pageIndex: Int) {
        // If the page's files are already there, the story opens at once. Otherwise the page is
        // remembered so the listener can finish the dialog when the files arrive.
        if (editionStatusController.isWebPageCouldBeOpened(pageIndex)) {
            openStoryDetails(articleId)
        } else {
            awaitedPage = pageIndex
            loadingDialogController.showDialog(pageIndex) {
                // Cleared before the story opens, so later load events no longer reach the dialog.
                awaitedPage = -1
                openStoryDetails(articleId)
            }
        }
    }

    private fun openStoryDetails(articleId: String) {
        // The flag lives in WebPageDetailsActivity and is shared, so a second tap before the story
        // screen closes starts nothing.
        if (WebPageDetailsActivity.isDetailsActivityOpened) return
        WebPageDetailsActivity.isDetailsActivityOpened = true
        val intent = Intent(this, WebPageDetailsActivity::class.java)
        intent.putExtra(WebPageDetailsActivity.STORY_DETAILS, editionStatusController.prepareStoryDetailsModel(articleId, supplementName))
        startActivityForResult(intent, STORY_DETAILS_REQUEST)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == STORY_DETAILS_REQUEST && resultCode == Activity.RESULT_OK && data?.hasExtra(WebPageDetailsActivity.LAST_PAGE_NUMBER) == true) {
            // If the extra is missing, the current item is kept as the default.
            viewPager.currentItem = data.getIntExtra(WebPageDetailsActivity.LAST_PAGE_NUMBER, viewPager.currentItem)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        editionStatusController.onDestroy()
        // Lets EditionNavigator start the viewer again.
        isPDFViewActivityOpened = false
    }
}
