package com.valneZa.epaper.ui.adapters

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import ch.tcs.android.misc.controllers.ApplicationStateController
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.valneZa.epaper.config.model.PageMetaTypes
import com.valneZa.epaper.config.targets.TargetConstants
import com.valneZa.epaper.config.targets.values.TdGTargetValues
import com.valneZa.epaper.data.assets.AssetsManager
import com.valneZa.epaper.data.models.local.ThumbsModel
import com.valneZa.epaper.data.models.network.Edition
import com.valneZa.epaper.data.models.network.EditionsContainer
import com.valneZa.epaper.data.models.network.PageBox
import com.valneZa.epaper.data.models.network.PageDoc
import com.valneZa.epaper.data.models.network.PageDocMeta
import com.valneZa.epaper.data.models.network.PageDocsContainer
import com.valneZa.epaper.data.models.network.PageMeta
import com.valneZa.epaper.data.models.network.PagesModel
import com.valneZa.epaper.domain.editions.EditionLoadingStatus
import com.valneZa.epaper.domain.editions.details.DetailsOpenController
import com.valneZa.epaper.domain.firebase.EditionDateValuesProvider
import com.valneZa.epaper.domain.firebase.FirebaseConfigValuesProvider
import com.valneZa.epaper.domain.firebase.FirebaseRemoteConfigManager
import com.valneZa.epaper.misc.converters.ObjectToStringConverter
import com.valneZa.epaper.misc.exectors.AsyncManager
import com.valneZa.epaper.misc.preferences.CustomPreferences
import com.valneZa.epaper.misc.utils.ArticleUtils
import com.valneZa.epaper.misc.utils.BaseHandlerUtils
import com.valneZa.epaper.misc.utils.DateFormatUtils
import com.valneZa.epaper.misc.utils.ElementPathsUtils
import com.valneZa.epaper.misc.utils.FileUtils
import com.valneZa.epaper.misc.utils.StoryHtmlUtils
import com.valneZa.epaper.misc.utils.ZipUtils
import com.valneZa.epaper.ui.activities.controllers.PDFDetailsEditionStatusController
import com.valneZa.epaper.ui.adapters.viewholders.ArticleViewHolder
import com.valneZa.epaper.ui.adapters.viewholders.pdf.PDFArticleClickListener
import com.valneZa.epaper.ui.adapters.viewholders.pdf.PDFThumbsViewHolder
import com.valneZa.epaper.ui.adapters.viewholders.pdf.PDFiumViewHolder
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.epaper.EditionDataMaker

/**
 * Reading an edition laid out on disk as the downloader leaves it (three pages of two articles):
 * the page pager, thumbnails, article taps, the story model and the article pages.
 */
@RunWith(RobolectricTestRunner::class)
class ReadingEditionTest {

    @get:Rule
    val folder = TemporaryFolder()

    private val context = RuntimeEnvironment.getApplication()
    private val converter = ObjectToStringConverter(Gson())
    private val preferences = CustomPreferences(context.getSharedPreferences("reading", Context.MODE_PRIVATE))
    private val paths = ElementPathsUtils(FileUtils(context.cacheDir))
    private val handler = BaseHandlerUtils()
    private val remoteConfig = FirebaseRemoteConfigManager(FirebaseRemoteConfig.getInstance(), ApplicationStateController(context), converter)
    private val configValues = FirebaseConfigValuesProvider(remoteConfig, converter)
    private val dateFormatUtils = DateFormatUtils(TargetConstants(configValues, TdGTargetValues(preferences)))
    private val detailsOpenController = DetailsOpenController(dateFormatUtils, EditionDateValuesProvider(remoteConfig, dateFormatUtils), preferences)
    private val statusController = PDFDetailsEditionStatusController(EditionLoadingStatus(handler), paths)
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val clicks = mutableListOf<Pair<String, Int>>()
    private val clickListener = object : PDFArticleClickListener {
        override fun onArticleClick(articleId: String, pageIndex: Int) {
            clicks.add(articleId to pageIndex)
        }
    }

    private fun edition(): PagesModel {
        val source = EditionDataMaker.make(folder.newFolder("data"), "e1", "1", "2026-12-16", 3, 2, null, null)
        val metas = (0 until 3).map { i ->
            File(source, "page$i.pdf").copyTo(File(paths.getPdfFileURL("e1", i)), true)
            File(source, "thumb$i.png").copyTo(File(paths.getThumbFilePath("e1", i)), true)
            ZipUtils().unzip(File(source, "page$i.zip"), File(paths.getWebPageFolderPath("e1"), "page$i"))
            Gson().fromJson(File(source, "page$i.json").readText(), PageMeta::class.java)
        }
        val docs = (0 until 3).map { PageDoc("e1_$it", listOf(PageDocMeta(PageMetaTypes.HIGHRES, "", "200", "280"))) }
        return PagesModel(EditionsContainer(listOf(Edition("e1", "1", "2026-12-16", metas))), PageDocsContainer(docs)).also {
            statusController.init(it, object : EditionLoadingStatus.EditionLoadingStatusListener {})
            detailsOpenController.setDetailsOpenControllerParams(null, it.editions?.editions?.first())
        }
    }

    /** The page pager of the edition on the given page, laid out in the activity. */
    private fun pager(page: Int): Pair<ViewPager, PDFViewPagerAdapter> {
        val adapter = PDFViewPagerAdapter(activity, statusController.providePDFDisplayingModels(), detailsOpenController, clickListener)
        val pager = ViewPager(activity)
        activity.setContentView(FrameLayout(activity).apply { addView(pager) })
        pager.adapter = adapter
        pager.currentItem = page
        adapter.currentPage = page
        shadowOf(Looper.getMainLooper()).idle()
        return pager to adapter
    }

    private fun page(adapter: PDFViewPagerAdapter, position: Int) = adapter.getViewHolderAtPosition(position) as PDFiumViewHolder

    /** Taps the page at a point given in the page's own units (it is 200 wide). */
    private fun PDFiumViewHolder.tapAt(x: Float, y: Float) {
        val scale = binding.ipePDFView.width / 200f
        assertTrue(scale > 0f)
        onTap(x * scale, y * scale)
    }

    @Test
    fun pagesOfTheEditionRenderFromTheAskedPageAndAThumbnailGivesItsPage() {
        edition()
        val (pager, adapter) = pager(1)

        assertEquals(3, adapter.count)
        assertEquals(1, pager.currentItem)
        listOf(0, 1, 2).forEach {
            assertEquals(1, page(adapter, it).binding.ipePDFView.pageCount)
            assertEquals(View.GONE, page(adapter, it).binding.ipeProgressBar.visibility)
        }

        // The thumbnails: a department title before the first page and each change of it.
        val thumbs = statusController.provideThumbUrls(1)
        val jumps = mutableListOf<Int>()
        val thumbsAdapter = PDFThumbsAdapter(activity, thumbs) { jumps.add(it) }
        val index = thumbs.indexOfFirst { it is ThumbsModel && it.pageIndex == 2 }
        val holder = thumbsAdapter.onCreateViewHolder(FrameLayout(activity), thumbsAdapter.getItemViewType(index)) as PDFThumbsViewHolder
        thumbsAdapter.onBindViewHolder(holder, index)
        holder.itemView.performClick()
        assertEquals(listOf(2), jumps)
        assertEquals(5, thumbs.size)
    }

    @Test
    fun anArticleTapGivesTheStoryOnThatArticleWhosePageComesBack() {
        val pages = edition()
        val (_, adapter) = pager(1)

        // Second box of page 2: x 10..190, y 110..200.
        page(adapter, 1).tapAt(100f, 150f)
        assertEquals(listOf("e1_1_1" to 1), clicks)

        val stories = statusController.prepareStoryDetailsModel("e1_1_1", null)
        assertEquals("e1_1_1", stories.articles[stories.selectedPosition].id)
        assertEquals("e1_1_0", stories.articles[stories.selectedPosition].prevArticleId)
        assertEquals(1, stories.getPageNumberForPosition(stories.selectedPosition))
        assertEquals(pages.editions?.editions?.first()?.publicationDate, stories.editionPubDate)

        // An article whose boxes run on gives one story; the next one still returns its own page.
        val box = { id: String -> PageBox(id, 0f, 0f, 1f, 1f) }
        statusController.init(PagesModel(EditionsContainer(listOf(Edition("e2", "1", "2026-12-17", listOf(
            PageMeta("a", "Front", listOf(box("A"), box("A"))), PageMeta("b", "News", listOf(box("B"))))))), null),
            object : EditionLoadingStatus.EditionLoadingStatusListener {})
        val runOn = statusController.prepareStoryDetailsModel("B", null)
        assertEquals(listOf("A", "B"), runOn.articles.map { it.id })
        assertEquals(1, runOn.getPageNumberForPosition(runOn.selectedPosition))
        assertEquals(mapOf(0 to 0, 1 to 1), runOn.pagePositionsMap)
    }

    @Test
    fun aSupplementOpensNoArticle() {
        val pages = edition()
        detailsOpenController.setDetailsOpenControllerParams("Magazine", pages.editions?.editions?.first())
        val (_, adapter) = pager(0)

        page(adapter, 0).tapAt(100f, 50f)

        assertTrue(clicks.isEmpty())
    }

    @Test
    fun anArticlePageShowsItsTextInTheChosenFontSize() {
        edition()
        val stories = statusController.prepareStoryDetailsModel("e1_2_0", null)
        val articleUtils = ArticleUtils(paths, AsyncManager { it.run() }, handler).apply { init(stories.articles, "e1") }
        val pageNumbers = mutableListOf<Int>()
        val holder = ArticleViewHolder(activity, articleUtils, object : ArticleViewHolder.ArticleViewHolderListener {
            override fun disableViewPagerScrollEvent() {}
            override fun onNextPageClick() {}
            override fun onPrevPageClick() {}
            override fun onThumbPageChanged(pageNumber: Int) {
                pageNumbers.add(pageNumber)
            }
        }, stories.getThumbModel).apply {
            storyHtmlUtils = StoryHtmlUtils(context, AssetsManager(context), configValues, preferences)
            customPreferences = preferences
            elementPathsUtils = paths
        }
        val webView = shadowOf(holder.binding.iaWebView)

        holder.onBind(stories.selectedPosition, stories.articles[stories.selectedPosition])
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Article 1 of page 3", holder.currentModel?.title)
        assertTrue(webView.lastLoadDataWithBaseURL.data.contains("<body class=\"size1\">\n<h1>Article 1 of page 3</h1>"))
        assertTrue(webView.lastLoadDataWithBaseURL.baseUrl.endsWith("/editions/e1/webpage/"))

        preferences.saveFontSize(3)
        holder.refreshPageContent()
        assertTrue(webView.lastLoadDataWithBaseURL.data.contains("<body class=\"size3\">"))
    }
}
