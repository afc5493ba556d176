package com.valneZa.epaper.data.cache

import android.os.Looper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valneZa.epaper.data.models.local.DownloadedEdition
import com.valneZa.epaper.misc.converters.ObjectToStringConverter
import com.valneZa.epaper.misc.utils.BaseHandlerUtils
import java.io.File
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FileCacheManagerTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun keepsEachKeyInItsFileAndReadsItBackAsWritten() {
        val cache = FileCacheManager(FileCache(ObjectToStringConverter(Gson()), context), FileCacheUtil(),
            FilesDirectoryProvider(context.cacheDir), Executors.newFixedThreadPool(3), BaseHandlerUtils())
        val list = mutableListOf(DownloadedEdition("e1", "2026-12-16"))
        cache.cacheElement(list, "editions/e1/updateTime")
        // The stored copy is the list as it was when cached, and a read right away sees it.
        list.add(DownloadedEdition("e2", "2026-12-17"))
        var read: List<DownloadedEdition>? = null
        cache.readObjectFromCache<List<DownloadedEdition>>(object : TypeToken<List<DownloadedEdition>>() {}.type,
            "editions/e1/updateTime") { read = it }
        val end = System.currentTimeMillis() + 5000
        while (read == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assertEquals(listOf(DownloadedEdition("e1", "2026-12-16")), read)
        runBlocking {
            assertNull(cache.readObjectFromCacheCoroutine(DownloadedEdition::class.java, "missing"))
            while (!File(context.cacheDir, "editions/e1/updateTime").exists()) Thread.sleep(10)
        }
        assertTrue(File(context.cacheDir, "editions/e1/updateTime").readText().contains("2026-12-16"))
    }
}
