package com.valneZa.epaper.domain.editions.loading

import android.os.Looper
import com.google.gson.Gson
import com.valneZa.epaper.config.model.PageMetaTypes
import com.valneZa.epaper.data.models.network.PagesModel
import com.valneZa.epaper.data.network.interactors.DownloadFileInteractor
import com.valneZa.epaper.domain.download.DownloadFileHelper
import com.valneZa.epaper.domain.editions.EditionLoadingStatus
import com.valneZa.epaper.misc.converters.ObjectToStringConverter
import com.valneZa.epaper.misc.exectors.AsyncManager
import com.valneZa.epaper.misc.extensions.model.filterPageDocs
import com.valneZa.epaper.misc.utils.BaseHandlerUtils
import com.valneZa.epaper.misc.utils.ElementPathsUtils
import com.valneZa.epaper.misc.utils.FileUtils
import com.valneZa.epaper.misc.utils.URLUtils
import com.valneZa.epaper.misc.utils.ZipUtils
import com.valneZa.h24.epaper.data.network.HttpClientProvider
import java.io.File
import java.util.concurrent.Executors
import javax.inject.Provider
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.epaper.EPaperStandInServer
import standin.epaper.EditionDataMaker

/**
 * An edition's files from the stand-in server: the queues of DownloadModelProvider downloaded,
 * unpacked where the reader looks, and reported to EditionLoadingStatus.
 */
@RunWith(RobolectricTestRunner::class)
class EditionFilesDownloaderTest {

    @get:Rule
    val folder = TemporaryFolder()

    private val context = RuntimeEnvironment.getApplication()
    private lateinit var data: File
    private lateinit var server: EPaperStandInServer
    private val http = HttpClientProvider()
    private val fileUtils = FileUtils(context.cacheDir)
    private val paths = ElementPathsUtils(fileUtils)
    private val loadingStatus = EditionLoadingStatus(BaseHandlerUtils())
    private val events = mutableListOf<String>()

    @Before
    fun setUp() {
        data = folder.newFolder("data")
        EditionDataMaker.make(data, "e2", "1", "2026-12-17", 2, 2, "p2", "3.00")
        server = EPaperStandInServer(data, 0).start()
        loadingStatus.addListener(object : EditionLoadingStatus.EditionLoadingStatusListener {
            override fun onElementLoaded(editionId: String, page: Int, type: String) { events += "$page $type" }
            override fun onEditionLoadingFinished(editionId: String, isSuccess: Boolean) { events += "finished $isSuccess" }
        })
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun downloadsEveryFileWhereTheReaderFindsItAndReportsEachOne() {
        val pagesModel = serverPages("2026-12-17")
        val errors = download(pagesModel)
        assertTrue(loadingStatus.isEditionDownloading("e2"))
        waitFor { events.lastOrNull()?.startsWith("finished") == true }

        assertNull(errors.single())
        assertEquals("-1 ${PageMetaTypes.PAGECOMZIP}", events.first())
        assertEquals(listOf("0 HIGHRES", "0 PAGEZIP", "0 THUMBNAIL", "1 HIGHRES", "1 PAGEZIP", "1 THUMBNAIL", "finished true"),
            events.drop(1))
        for (page in 0..1) {
            assertTrue(File(paths.getPdfFileURL("e2", page)).readText().startsWith("%PDF-"))
            assertTrue(File(paths.getThumbFilePath("e2", page)).length() > 0)
            assertTrue(File(paths.getArticleFilePath("e2", page, "e2_${page}_0")).readText().contains("\"title\""))
        }
        assertTrue(fileUtils.getFile("editions/e2/webpage/common", "style.css").exists())
        assertFalse(loadingStatus.isEditionDownloading("e2"))
    }

    @Test
    fun aFileMissingOnTheServerFailsTheDownloadAndKeepsNoPart() {
        File(data, "e2/thumb1.png").delete()
        val errors = download(serverPages("2026-12-17"))
        waitFor { events.lastOrNull()?.startsWith("finished") == true }

        assertTrue(errors.single()!!.message!!.startsWith("HTTP 404"))
        assertEquals("finished false", events.last())
        assertFalse(events.contains("1 THUMBNAIL"))
        assertFalse(File(paths.getThumbFilePath("e2", 1)).exists())
        assertFalse(File(paths.getThumbFilePath("e2", 1) + ".part").exists())
    }

    private fun download(pagesModel: PagesModel): MutableList<Exception?> {
        val errors = mutableListOf<Exception?>()
        val controller = DownloadModelsLoadingController(Provider { DownloadFileHelper(Provider { DownloadFileInteractor(http) }) },
            fileUtils, ZipUtils())
        EditionFilesDownloader(fileUtils, AsyncManager(Executors.newSingleThreadExecutor()), loadingStatus, controller,
            DownloadModelProvider(URLUtils(context))).downloadEditionFiles(pagesModel) { errors += it }
        return errors
    }

    /** The server's page model of an edition, asked for with a minimal request. */
    private fun serverPages(date: String): PagesModel {
        val request = """<request><method name="pages"><param name="publicationDate">$date</param></method></request>"""
        val reply = http.okHttpClient.newCall(http.prepareRequestBuilder("${server.url()}/4.5/getData")
            .post(request.toRequestBody("text/xml".toMediaType())).build()).execute().use { it.body!!.string() }
        return ObjectToStringConverter(Gson()).formString(reply, PagesModel::class.java)!!.apply { filterPageDocs() }
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
