/*
 * Checks that the files the download models write and the paths the reader asks for agree.
 * DownloadModelProvider turns a three-page PagesModel into download queues, and ElementPathsUtils
 * must name the same cache files for a page's PDF and thumbnail. ArticleUtils then reads an
 * article's JSON from the folder a queue names. It runs on an executor that runs each task at
 * once, and its results come back through the main looper.
 */
package com.valneZa.epaper.misc.utils

import android.os.Looper
import com.valneZa.epaper.config.model.PageMetaTypes
import com.valneZa.epaper.data.models.local.Article
import com.valneZa.epaper.data.models.network.Edition
import com.valneZa.epaper.data.models.network.EditionsContainer
import com.valneZa.epaper.data.models.network.PageDoc
import com.valneZa.epaper.data.models.network.PageDocMeta
import com.valneZa.epaper.data.models.network.PageDocsContainer
import com.valneZa.epaper.data.models.network.PagesModel
import com.valneZa.epaper.domain.editions.loading.DownloadModelProvider
import com.valneZa.epaper.misc.exectors.AsyncManager
import java.io.File
import java.util.concurrent.Executor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EditionFilesLayoutTest {

    private val application = RuntimeEnvironment.getApplication()
    private val fileUtils = FileUtils(application.cacheDir)
    private val elementPathsUtils = ElementPathsUtils(fileUtils)
    /**
     * Three page docs, each with HIGHRES, PAGEZIP, THUMBNAIL and PAGECOMZIP metas. Their URLs
     * differ by type and page index.
     */
    private val pageDocs = (0..2).map { i ->
        PageDoc("doc$i", listOf(PageMetaTypes.HIGHRES, PageMetaTypes.PAGEZIP, PageMetaTypes.THUMBNAIL, PageMetaTypes.PAGECOMZIP)
            .map { PageDocMeta(it, "http://127.0.0.1/e42/$it/$i") })
    }
    /**
     * One edition, e42, with no page metas, and the three docs above.
     */
    private val pagesModel = PagesModel(EditionsContainer(listOf(Edition("e42", "TDG", "2024-03-05", null))), PageDocsContainer(pageDocs))
    /**
     * One list per queue: page n's queue is downloadModels[n + 1], so page 2 is index 3.
     */
    private val downloadModels = DownloadModelProvider(URLUtils(application)).getLoadingModel(pagesModel)

    @Test
    fun downloadedPdfsAndThumbnailsAreWhereTheReaderLooks() {
        // Queue 0 holds the common zip; page 2's queue is PDF, page zip, thumbnail.
        val (pdf, _, thumb) = downloadModels[3]

        // The reader's PDF path for page 2 must be the absolute path of the file the PDF model
        // downloads to.
        assertEquals(fileUtils.getFile(pdf.localPath, pdf.fileName).absolutePath, elementPathsUtils.getPdfFileURL("e42", 2))
        assertEquals(fileUtils.getFile(thumb.localPath, thumb.fileName).absolutePath, elementPathsUtils.getThumbFilePath("e42", 2))
    }

    @Test
    fun articleTitleIsReadFromThePageFolderAndUnknownIdsAnswerNull() {
        // Index 2 is page 1's queue. Its second model, the page zip, names the folder where the
        // article JSON is written.
        File(application.cacheDir, downloadModels[2][1].pagePath).apply { mkdirs() }
            .resolve("a7.json").writeText("""{"title": "Budget vote", "description": "3 min"}""")
        // Because this executor runs each task on the calling thread, the file reads happen at
        // once, and only delivery on the main looper is left to idle.
        val articleUtils = ArticleUtils(elementPathsUtils, AsyncManager(Executor { it.run() }), BaseHandlerUtils())
        // Only a7 is a known article of e42, so a8 is unknown.
        articleUtils.init(listOf(Article("a7", "e42", "Region", 1)), "e42")
        val results = mutableListOf<Article?>()

        articleUtils.getArticleWithTitleById("a7") { results.add(it) }
        articleUtils.getArticleWithTitleById("a8") { results.add(it) }
        // Both callbacks run only when the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle()

        // a7 takes its title and description from the JSON, and the unknown a8 yields null.
        assertEquals(listOf("Budget vote", null), results.map { it?.title })
        assertEquals("3 min", results[0]?.description)
        assertNull(results[1])
    }
}
