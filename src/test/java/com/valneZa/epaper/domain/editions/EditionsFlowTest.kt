package com.valneZa.epaper.domain.editions

import android.content.Context
import android.os.Looper
import ch.valneza.unity.piano.api.Piano
import ch.tcs.android.misc.controllers.ApplicationStateController
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.valneZa.epaper.config.targets.NetworkTargetConstants
import com.valneZa.epaper.config.targets.TargetConstants
import com.valneZa.epaper.config.targets.values.TdGTargetValues
import com.valneZa.epaper.data.cache.FileCache
import com.valneZa.epaper.data.cache.FileCacheManager
import com.valneZa.epaper.data.cache.FileCacheUtil
import com.valneZa.epaper.data.cache.FilesDirectoryProvider
import com.valneZa.epaper.data.models.local.RefinedLightEdition
import com.valneZa.epaper.data.models.network.PagesModel
import com.valneZa.epaper.data.network.interactors.DownloadFileInteractor
import com.valneZa.epaper.data.network.interactors.FindEditionsInteractor
import com.valneZa.epaper.data.network.interactors.LoadEditionsDefsInteractor
import com.valneZa.epaper.data.network.interactors.LoadPagesInteractor
import com.valneZa.epaper.data.network.request.EPaperAPIUtils
import com.valneZa.epaper.data.network.request.RequestHeaderBuilder
import com.valneZa.epaper.di.modules.app.PreferenceModule
import com.valneZa.epaper.domain.EditionDocDeleteManager
import com.valneZa.epaper.domain.RegionProvider
import com.valneZa.epaper.domain.account.AccountTestApp
import com.valneZa.epaper.domain.account.fuw.FuWAccountManager
import com.valneZa.epaper.domain.download.DownloadFileHelper
import com.valneZa.epaper.domain.editions.loading.DownloadModelProvider
import com.valneZa.epaper.domain.editions.loading.DownloadModelsLoadingController
import com.valneZa.epaper.domain.editions.loading.EditionFilesDownloader
import com.valneZa.epaper.domain.editions.loading.EditionsDownloadManager
import com.valneZa.epaper.domain.editions.loading.EditionsLoadingController
import com.valneZa.epaper.domain.editions.status.DownloadedEditionsManager
import com.valneZa.epaper.domain.editions.status.EditionsRefreshManager
import com.valneZa.epaper.domain.firebase.FirebaseConfigValuesProvider
import com.valneZa.epaper.domain.firebase.FirebaseRemoteConfigManager
import com.valneZa.epaper.misc.converters.ObjectToStringConverter
import com.valneZa.epaper.misc.coroutines.AppExecutors
import com.valneZa.epaper.misc.device.DeviceInformationHelper
import com.valneZa.epaper.misc.exectors.AsyncManager
import com.valneZa.epaper.misc.preferences.CustomPreferences
import com.valneZa.epaper.misc.preferences.FuWPreferences
import com.valneZa.epaper.misc.utils.BaseHandlerUtils
import com.valneZa.epaper.misc.utils.DateFormatUtils
import com.valneZa.epaper.misc.utils.ElementPathsUtils
import com.valneZa.epaper.misc.utils.FileUtils
import com.valneZa.epaper.misc.utils.URLUtils
import com.valneZa.epaper.misc.utils.ZipUtils
import com.valneZa.epaper.ui.processing.MainScreenEditionsLoader
import com.valneZa.h24.epaper.data.network.HttpClientProvider
import com.valneZa.h24.epaper.data.network.interactors.FuWCheckingInteractor
import com.valneZa.h24.epaper.data.network.interactors.BaseInteractor
import dagger.Lazy
import java.io.File
import java.util.concurrent.Executors
import javax.inject.Provider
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
 * The editions flow against the stand-in server, on editions the test makes: list, download,
 * limit and deletion, refresh, and an error answer.
 */
@RunWith(RobolectricTestRunner::class)
class EditionsFlowTest {

    @get:Rule
    val folder = TemporaryFolder()

    private val context = RuntimeEnvironment.getApplication()
    private lateinit var data: File
    private lateinit var server: EPaperStandInServer

    private val converter = ObjectToStringConverter(Gson())
    private val preferences = CustomPreferences(PreferenceModule().provideCustomPreferences(context))
    private val executor = Executors.newFixedThreadPool(3)
    private val handler = BaseHandlerUtils()
    private val fileUtils = FileUtils(context.cacheDir)
    private val paths = ElementPathsUtils(fileUtils)
    private val http = HttpClientProvider()
    private val appExecutors = AppExecutors()
    private val values = FirebaseConfigValuesProvider(
        FirebaseRemoteConfigManager(FirebaseRemoteConfig.getInstance(), ApplicationStateController(context), converter), converter)
    private val targetConstants = TargetConstants(values, TdGTargetValues(preferences))
    private val diskCache = cache(File(context.filesDir, "disk_cache"))

    // The account side: no login, no subscription.
    private lateinit var account: AccountTestApp
    private val fuWAccountManager by lazy {
        FuWAccountManager(FuWCheckingInteractor(), account.authManager, ApplicationStateController(context),
            FuWPreferences(context.getSharedPreferences("fuw", Context.MODE_PRIVATE)), appExecutors, account.paywallSystemManager)
    }
    private val apiUtils by lazy {
        EPaperAPIUtils(Provider {
            RequestHeaderBuilder(context, DeviceInformationHelper(context), account.authManager, targetConstants,
                Piano.providePianoEntitlementTokenProvider(), preferences)
        }, account.authManager, fuWAccountManager, account.paywallSystemManager)
    }

    private lateinit var downloaded: DownloadedEditionsManager
    private val statusManager = EditionStatusManager(Lazy { downloaded }, Lazy { account.authManager })
    private val loadingStatus = EditionLoadingStatus(handler)
    private val modelProvider = DownloadModelProvider(URLUtils(context))
    private val loadingController = Provider {
        DownloadModelsLoadingController(Provider { DownloadFileHelper(Provider { DownloadFileInteractor(http) }) }, fileUtils, ZipUtils())
    }
    private val loadPages = Provider { LoadPagesInteractor(apiUtils, diskCache, statusManager).wired() }
    private lateinit var docManager: EditionDocManager
    private lateinit var downloadManager: EditionsDownloadManager

    @Before
    fun setUp() {
        data = folder.newFolder("data")
        EditionDataMaker.make(data, "e1", "1", "2026-12-16", 2, 2, "p1", "3.00")
        EditionDataMaker.make(data, "e2", "1", "2026-12-17", 2, 2, "p2", "3.00")
        EditionDataMaker.make(data, "e3", "2", "2026-12-15", 1, 1, "p3", "3.00")
        server = EPaperStandInServer(data, 0).start()
        account = AccountTestApp("""{"baseUrl":"${server.url()}"}""")

        docManager = EditionDocManager(loadPages, Provider {
            EditionFilesDownloader(fileUtils, AsyncManager(executor), loadingStatus, loadingController.get(), modelProvider)
        }, handler)
        downloaded = DownloadedEditionsManager(cache(context.cacheDir), cache(context.filesDir), docManager, appExecutors)
        downloadManager = EditionsDownloadManager(docManager, statusManager, EditionsLoadingController(), fuWAccountManager, account.authManager)
    }

    @After
    fun tearDown() {
        server.stop()
        account.close()
    }

    @Test
    fun mainScreenLoaderListsTheServersEditionsAndAgainAfterALoginUntilTheScreenIsGone() {
        val results = mutableListOf<List<String>?>()
        val loader = MainScreenEditionsLoader(EditionsLoadManager(Provider { findInteractor() }, wrapper(), preferences),
            account.authManager, DemoEditionProvider(Provider { findInteractor() }, wrapper(), preferences),
            EditionsRefreshManager(downloaded, loadPages, loadingController, fileUtils, modelProvider, appExecutors),
            ApplicationStateController(context))
        loader.init(object : EditionLoadMangerListener {
            override fun onEditionsLoaded(latestEditions: List<RefinedLightEdition>?, isCached: Boolean) {
                if (!isCached) results += latestEditions?.map { it.editionId }
            }
        })
        loader.loadEditions()
        waitFor { results.size == 1 }
        assertEquals(listOf("e2", "e1", "e3"), results[0])

        account.authManager.loginUser("anna@example.ch", "secret") {}
        waitFor { results.size == 2 }

        loader.onDestroy()
        account.authManager.logout()
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, results.size)
    }

    @Test
    fun latestEditionsBecomeListItemsNewestFirstThenComeFromTheCache() {
        val results = mutableListOf<Pair<List<RefinedLightEdition>?, Boolean>>()
        val loadManager = EditionsLoadManager(Provider { findInteractor() }, wrapper(), preferences)
        loadManager.init(object : EditionLoadMangerListener {
            override fun onEditionsLoaded(latestEditions: List<RefinedLightEdition>?, isCached: Boolean) {
                results += latestEditions to isCached
            }
        })
        loadManager.loadLatestEditions()
        waitFor { results.isNotEmpty() }

        val (editions, isCached) = results.single()
        assertFalse(isCached)
        assertEquals(listOf("e2", "e1", "e3"), editions!!.map { it.editionId })
        val e2 = editions[0]
        assertEquals("${server.url()}/files/e2/preview.png", e2.pdfURL)
        assertEquals("2026-12-17", e2.pubDate)
        assertEquals("1", e2.regionId)
        assertEquals("p2", e2.storeProductId)
        assertEquals(80f / 60f, e2.previewAspectRatio!!, 0.001f)
        assertEquals(EditionStatusManager.STATUS_NOT_PURCHASED, e2.editionStatus)

        // The selected region only; the stored list of that region comes first next time.
        preferences.setSelectedRegion("2")
        results.clear()
        loadManager.loadLatestEditions()
        waitFor { results.any { !it.second } }
        loadManager.loadLatestEditions()
        waitFor { results.count { !it.second } == 2 }
        // The stored copy is shown only while the server's answer has not come yet (a race).
        val shown = results.map { (list, cached) -> cached to list!!.map { it.editionId } }
        assertEquals(false to listOf("e3"), shown.first())
        assertEquals(false to listOf("e3"), shown.last())
        assertTrue(shown.size == 2 || shown == listOf(false to listOf("e3"), true to listOf("e3"), false to listOf("e3")))
    }

    @Test
    fun regionsComeFromTheServerAndFromTheStoredCopyWhenItFails() {
        val regionProvider = RegionProvider(
            LoadEditionsDefsInteractor(apiUtils, cache(context.filesDir), targetConstants).wired(), preferences)
        val answers = mutableListOf<List<String>?>()
        regionProvider.loadRegions { regions -> answers += regions?.map { it.editionDefId!! } }
        waitFor { answers.size == 1 }
        server.stop()
        regionProvider.loadRegions { regions -> answers += regions?.map { it.editionDefId!! } }
        waitFor { answers.size == 2 }

        assertEquals(listOf(listOf("1", "2"), listOf("1", "2")), answers)
    }

    @Test
    fun downloadLeavesThePagesWhereTheReaderFindsThemAndMarksTheEditionDownloaded() {
        val e2 = edition("e2", "2026-12-17", "p2")
        val loaded = mutableListOf<String>()
        loadingStatus.addListener(object : EditionLoadingStatus.EditionLoadingStatusListener {
            override fun onElementLoaded(editionId: String, page: Int, type: String) { loaded += "$page $type" }
        })
        statusManager.demoEditionId = "p2"
        val outcome = download(e2)
        waitFor { outcome.isNotEmpty() }

        assertEquals("downloaded", outcome.single())
        // The common zip first, then each page's files in order.
        assertEquals(listOf("-1 PAGECOMZIP", "0 HIGHRES", "0 PAGEZIP", "0 THUMBNAIL", "1 HIGHRES", "1 PAGEZIP", "1 THUMBNAIL"), loaded)
        for (page in 0..1) {
            assertTrue(File(paths.getPdfFileURL("e2", page)).readText().startsWith("%PDF-"))
            assertTrue(File(paths.getThumbFilePath("e2", page)).length() > 0)
            assertTrue(File(paths.getArticleFilePath("e2", page, "e2_${page}_1")).readText().contains("Article 2"))
        }
        assertTrue(fileUtils.getFile("editions/e2/webpage/common", "style.css").exists())
        assertEquals(setOf("e2"), downloaded.getDownloadedIds())
        assertEquals(EditionStatusManager.STATUS_DOWNLOADED, e2.editionStatus)
        assertFalse(loadingStatus.isEditionDownloading("e2"))
        waitFor { downloaded.provideDownloadedEditions().isNotEmpty() }

        // An edition the user has no access to is not downloaded.
        val e1 = edition("e1", "2026-12-16", "p1")
        assertEquals(listOf("denied"), download(e1))
        assertFalse(fileUtils.getFile("editions", "e1").exists())
    }

    @Test
    fun atTheStoredEditionsLimitTheOldestIsDeletedWithItsFiles() {
        preferences.setMaxCacheEditionsCount(1)
        statusManager.demoEditionId = "p2"
        val outcome = download(edition("e2", "2026-12-17", "p2"))
        waitFor { outcome.isNotEmpty() }
        val deleteManager = EditionDocDeleteManager(fileUtils, downloaded, preferences)
        assertTrue(deleteManager.isStoredEditionsLimitReached())

        deleteManager.deleteOldestEditions()

        assertFalse(deleteManager.isStoredEditionsLimitReached())
        assertFalse(File(paths.getPdfFileURL("e2", 0)).exists())
        assertTrue(downloaded.getDownloadedIds().isEmpty())
        assertEquals(EditionStatusManager.STATUS_ACCESSIBLE, statusManager.getEditionStatus("e2", "p2"))
    }

    @Test
    fun refreshRenewsAStoredEditionOnlyAfterAPageChanged() {
        statusManager.demoEditionId = "p2"
        val outcome = download(edition("e2", "2026-12-17", "p2"))
        waitFor { outcome.isNotEmpty() && downloaded.provideDownloadedEditions().isNotEmpty() }
        val refreshManager = EditionsRefreshManager(downloaded, loadPages, loadingController, fileUtils, modelProvider, appExecutors)
        val refreshed = mutableListOf<List<String>>()

        refreshManager.refreshDownloadedEditions { refreshed += it }
        waitFor { refreshed.size == 1 }
        assertEquals(emptyList<String>(), refreshed[0])

        // Page 2 gets a third article.
        EditionDataMaker.page(File(data, "e2"), "e2", 1, 3)
        File(data, "e2/page1.pdf").setLastModified(System.currentTimeMillis() + 60_000)
        refreshManager.refreshDownloadedEditions { refreshed += it }
        waitFor { refreshed.size == 2 }
        assertEquals(listOf("e2"), refreshed[1])
        assertTrue(File(paths.getArticleFilePath("e2", 1, "e2_1_2")).exists())
    }

    @Test
    fun anErrorAnswerReachesTheCallerAndNothingIsStored() {
        val answers = mutableListOf<Pair<PagesModel?, Throwable?>>()
        loadPages.get().getFirstAvailable(edition("e9", "2026-01-01", null)) { model, error -> answers += model to error }
        waitFor { answers.isNotEmpty() }
        assertNull(answers[0].first)
        assertTrue(answers[0].second!!.message!!.startsWith("HTTP 404"))
        assertFalse(File(context.filesDir, "disk_cache/e9_pages").exists())

        // A file missing on the server fails the download; the edition is not recorded.
        File(data, "e2/thumb1.png").delete()
        statusManager.demoEditionId = "p2"
        val outcome = download(edition("e2", "2026-12-17", "p2"))
        waitFor { outcome.isNotEmpty() }
        assertEquals("failed", outcome.single())
        assertTrue(downloaded.getDownloadedIds().isEmpty())
    }

    private fun download(edition: RefinedLightEdition): MutableList<String> {
        val outcome = mutableListOf<String>()
        downloadManager.downloadEdition(edition, object : EditionsDownloadManager.EditionDownloadListener {
            override fun onEditionDownloaded(edition: RefinedLightEdition, pagesModel: PagesModel) { outcome += "downloaded" }
            override fun onEditionDownloadFailed(edition: RefinedLightEdition, error: Throwable?) { outcome += "failed" }
            override fun onAccessDenied(edition: RefinedLightEdition) { outcome += "denied" }
        })
        return outcome
    }

    private fun edition(id: String, date: String, productId: String?) =
        RefinedLightEdition(id, null, date, null, EditionStatusManager.STATUS_NOT_PURCHASED, "1", "3.00", productId, null)

    private fun wrapper() = RefinedEditionsWrapper(statusManager, DateFormatUtils(targetConstants))

    private fun findInteractor() = FindEditionsInteractor(apiUtils, targetConstants).wired().also { it.fileCache = diskCache }

    private fun <I : BaseInteractor<*>> I.wired() = apply {
        httpClientProvider = http
        networkTargetConstants = NetworkTargetConstants(values, preferences)
        objectToStringConverter = converter
        appExecutors = this@EditionsFlowTest.appExecutors
        baseHandlerUtils = handler
    }

    private fun cache(directory: File) =
        FileCacheManager(FileCache(converter, context), FileCacheUtil(), FilesDirectoryProvider(directory), executor, handler)

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
