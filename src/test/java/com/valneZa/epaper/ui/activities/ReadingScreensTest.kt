package com.valneZa.epaper.ui.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import ch.tdg.ePaper.R
import com.valneZa.epaper.EPApplication
import com.valneZa.epaper.StandInServerRule
import com.valneZa.epaper.data.models.local.StoriesModel
import com.valneZa.epaper.data.models.local.ThumbsModel
import com.valneZa.epaper.idle
import com.valneZa.epaper.launch
import com.valneZa.epaper.rows
import com.valneZa.epaper.ui.adapters.PDFThumbsAdapter
import com.valneZa.epaper.ui.adapters.PDFViewPagerAdapter
import com.valneZa.epaper.ui.adapters.StoryPagerAdapter
import com.valneZa.epaper.ui.adapters.viewholders.ArticleViewHolder
import com.valneZa.epaper.ui.adapters.viewholders.pdf.PDFiumViewHolder
import com.valneZa.epaper.waitFor
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import standin.epaper.EditionDataMaker

/**
 * Reading an edition under the manifest's application and its graph: an edition of three pages
 * (two articles each) on the stand-in server, with the paywall disabled by the remote config, read
 * in the viewer that the main screen opens after its download, and the share link from the server.
 */
@RunWith(RobolectricTestRunner::class)
class ReadingScreensTest {

    @get:Rule
    val standIn = StandInServerRule()

    private val app get() = RuntimeEnvironment.getApplication() as EPApplication

    @Before
    fun setUp() {
        EditionDataMaker.make(standIn.data, "e1", "1", "2026-12-16", 3, 2, null, null)
        standIn.config(""""paywallDisabledStatus": "1"""",
            """"shareCreatorURL": "${standIn.server.url()}/index.cfm/epaper/1.0/share/getSignedLink/s"""")
    }

    /** The viewer as the main screen [main] starts it. */
    private fun viewer(main: MainActivity): ActivityController<PDFViewActivity> {
        waitFor { shadowOf(main).peekNextStartedActivity() != null }
        return Robolectric.buildActivity(PDFViewActivity::class.java, shadowOf(main).nextStartedActivity).setup().also { idle() }
    }

    private fun ViewPager.page(position: Int) = (adapter as PDFViewPagerAdapter).getViewHolderAtPosition(position) as PDFiumViewHolder

    /** Taps the page at a point in the page's own units (it is 200 wide). */
    private fun PDFiumViewHolder.tapAt(x: Float, y: Float) {
        val scale = binding.ipePDFView.width / 200f
        assertTrue(scale > 0f)
        onTap(x * scale, y * scale)
    }

    @Test
    fun aLinkOpensTheViewerOnItsPageAndAThumbnailJumpsToItsPage() {
        // The config of an earlier run is active: the link is handled before the start's own fetch ends.
        standIn.fetchConfig()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("ch.tdg.epaper://edition?date=2026-12-16&page=2"))
        val viewer = viewer(Robolectric.buildActivity(MainActivity::class.java, link).setup().get()).get()
        val pager = viewer.requireViewById<ViewPager>(R.id.apvViewPager)

        assertEquals(1, pager.currentItem)
        assertEquals(1, pager.page(1).binding.ipePDFView.pageCount)
        assertEquals(View.GONE, pager.page(1).binding.ipeProgressBar.visibility)

        val thumbs = viewer.requireViewById<RecyclerView>(R.id.apvThumbsRecyclerView)
        thumbs.measure(0, 0)
        thumbs.layout(0, 0, 1000, 200)
        val index = (thumbs.adapter as PDFThumbsAdapter).items.indexOfFirst { it is ThumbsModel && it.pageIndex == 2 }
        thumbs.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        assertEquals(2, pager.currentItem)
    }

    @Test
    fun anArticleTapOpensTheStoryPagerWhoseFontSizeIsKeptAndWhoseBackReturnsItsPage() {
        val main = launch().get()
        waitFor { rows(main).size == 1 }
        rows(main)[0].root.performClick()
        val viewerController = viewer(main)
        val viewer = viewerController.get()
        val pager = viewer.requireViewById<ViewPager>(R.id.apvViewPager)
        pager.currentItem = 1
        // The page after it, bound only by this move, is rendered too.
        idle()
        assertEquals(1, pager.page(2).binding.ipePDFView.pageCount)

        // Second box of page 2: x 10..190, y 110..200.
        pager.page(1).tapAt(100f, 150f)
        val started = shadowOf(viewer).nextStartedActivityForResult
        val stories = started.intent.getSerializableExtra(WebPageDetailsActivity.STORY_DETAILS) as StoriesModel
        assertEquals("e1_1_1", stories.articles[stories.selectedPosition].id)

        val story = Robolectric.buildActivity(WebPageDetailsActivity::class.java, started.intent).setup().get()
        idle()
        val storyPager = story.requireViewById<ViewPager>(R.id.avpViewPager)
        val holder = { (storyPager.adapter as StoryPagerAdapter).getViewHolderAtPosition(storyPager.currentItem) as ArticleViewHolder }
        assertEquals("Article 2 of page 2", holder().currentModel?.title)

        // Next article (first of page 3), then the font size from the dialog.
        holder().binding.iaNextTextView.performClick()
        idle()
        assertEquals("Article 1 of page 3", holder().currentModel?.title)
        story.requireViewById<View>(R.id.bbsdFontSizeTextView).performClick()
        idle()
        shadowOf((ShadowDialog.getLatestDialog() as AlertDialog).listView).performItemClick(2)
        idle()
        assertEquals(3, app.appComponent.customPreferences.fontSize)
        assertTrue(shadowOf(holder().binding.iaWebView).lastLoadDataWithBaseURL.data.contains("<body class=\"size3\">"))

        // Share: the link that the server signs for the article.
        story.requireViewById<View>(R.id.bbsdShareTextView).performClick()
        var shared: Intent? = null
        waitFor { shared = shadowOf(story).nextStartedActivity?.takeIf { it.action == Intent.ACTION_CHOOSER }; shared != null }
        val text = (shared!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.startsWith("Article 1 of page 3\n${standIn.server.url()}/share/s?") && "articleId=e1_2_0" in text)

        story.onBackPressed()
        val result = shadowOf(story).resultIntent
        assertEquals(2, result.getIntExtra(WebPageDetailsActivity.LAST_PAGE_NUMBER, -1))
        shadowOf(viewer).receiveResult(started.intent, Activity.RESULT_OK, result)
        assertEquals(2, pager.currentItem)

        viewerController.pause().stop().destroy()
        assertFalse(PDFViewActivity.isPDFViewActivityOpened)
    }

    @Test
    fun aSupplementOpenedFromItsRowOpensNoArticle() {
        EditionDataMaker.make(standIn.data, "e2", "1", "2026-12-17", 1, 1, "p2", "3.00")
        File(standIn.data, "e2/edition.json").writeText("""{"editionDefId": "1", "publicationDate": "2026-12-17", "productId": "p2",
            "price": "3.00", "inlays": [{"editionId": "s2", "editionDefId": "9", "name": "Magazine"}]}""")
        EditionDataMaker.make(standIn.data, "s2", "9", "2026-12-17", 1, 1, null, null)
        val main = launch().get()
        // With no region chosen the supplement is listed on its own too: rows s2, e2, e1.
        val row = { rows(main)[1] }
        waitFor { main.binding.amRecyclerView.adapter!!.itemCount == 3 }
        // The list is loaded again after the start's config fetch, which closes an opened supplement: open it until it shows.
        waitFor { row().ieSupplementsItemsContainer.getChildAt(0).performClick(); row().ieSupplementName.visibility == View.VISIBLE }
        row().root.performClick()

        val viewer = viewer(main).get()
        viewer.requireViewById<ViewPager>(R.id.apvViewPager).page(0).tapAt(100f, 50f)
        assertNull(generateSequence { shadowOf(viewer).nextStartedActivity }.firstOrNull { it.component?.className == WebPageDetailsActivity::class.java.name })
    }
}
