/*
 * Feeds the edition status controller a three-page edition built in memory and checks the story
 * model that it prepares for one article id. Articles are taken in page order with repeated box
 * ids merged into one article. Every page index, including a page without boxes, maps to a story
 * position that leads back to the same page.
 */
package com.valneZa.epaper.ui.adapters

import com.valneZa.epaper.data.models.network.Edition
import com.valneZa.epaper.data.models.network.EditionsContainer
import com.valneZa.epaper.data.models.network.PageBox
import com.valneZa.epaper.data.models.network.PageMeta
import com.valneZa.epaper.data.models.network.PagesModel
import com.valneZa.epaper.domain.editions.EditionLoadingStatus
import com.valneZa.epaper.misc.utils.BaseHandlerUtils
import com.valneZa.epaper.misc.utils.ElementPathsUtils
import com.valneZa.epaper.misc.utils.FileUtils
import com.valneZa.epaper.ui.activities.controllers.PDFDetailsEditionStatusController
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The story model that an article tap opens (the screens themselves: ReadingScreensTest).
 */
@RunWith(RobolectricTestRunner::class)
class ReadingEditionTest {

    private val paths = ElementPathsUtils(FileUtils(RuntimeEnvironment.getApplication().cacheDir))
    private val statusController = PDFDetailsEditionStatusController(EditionLoadingStatus(BaseHandlerUtils()), paths)

    @Test
    fun anArticleWhoseBoxesRunOnGivesOneStoryAndEachPageThumbnailLeadsBackToItsPage() {
        // Each box covers the whole page; only its id matters to these checks.
        val box = { id: String -> PageBox(id, 0f, 0f, 1f, 1f) }
        // Page a (index 0) holds two boxes of article A, page b (index 1) has null boxes, and page
        // c (index 2) holds B; the empty listener relies on the interface's default methods.
        statusController.init(PagesModel(EditionsContainer(listOf(Edition("e2", "1", "2026-12-17", listOf(
            PageMeta("a", "Front", listOf(box("A"), box("A"))), PageMeta("b", "Ads", null), PageMeta("c", "News", listOf(box("B"))))))), null),
            object : EditionLoadingStatus.EditionLoadingStatusListener {})
        val runOn = statusController.prepareStoryDetailsModel("B", null)
        // A's two boxes give one article and the boxless page adds none, so the story lists A then
        // B.
        assertEquals(listOf("A", "B"), runOn.articles.map { it.id })
        // B is the selected article and lies on page c, so its position gives page index 2.
        assertEquals(2, runOn.getPageNumberForPosition(runOn.selectedPosition))
        // A thumbnail's page, with articles or none, is the page that the viewer returns on.
        assertEquals(listOf(0, 1, 2), (0..2).map { runOn.getPageNumberForPosition(runOn.pagePositionsMap.getValue(it)) })
    }
}
