/*
 * Builds the remote config manager and values provider directly, without the app's graph. It feeds
 * them settings from a JSON file named by a system property and checks the values derived from
 * them. fetch writes the file, calls fetchConfig and then idles the main looper. The listener
 * added in init records true for each finished load and false for each failed one. clearSettings
 * removes the property after each test, so no settings reach the next one.
 */
package com.valneZa.epaper.domain.firebase

import android.content.Context
import android.os.Looper
import ch.tcs.android.misc.controllers.ApplicationStateController
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.valneZa.epaper.config.targets.NetworkTargetConstants
import com.valneZa.epaper.config.targets.TargetConstants
import com.valneZa.epaper.config.targets.values.TdGTargetValues
import com.valneZa.epaper.data.models.network.Edition
import com.valneZa.epaper.domain.editions.details.DetailsOpenController
import com.valneZa.epaper.misc.converters.ObjectToStringConverter
import com.valneZa.epaper.misc.preferences.CustomPreferences
import com.valneZa.epaper.misc.utils.DateFormatUtils
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RemoteConfigValuesTest {

    private val application = RuntimeEnvironment.getApplication()
    private val converter = ObjectToStringConverter(Gson())
    /**
     * The provider reads values through this manager and shares its converter.
     */
    private val manager = FirebaseRemoteConfigManager(FirebaseRemoteConfig.getInstance(), ApplicationStateController(application), converter)
    private val valuesProvider = FirebaseConfigValuesProvider(manager, converter)
    private val preferences = CustomPreferences(application.getSharedPreferences("test", Context.MODE_PRIVATE))
    /**
     * Filled in callback order: one entry for each fetch that ends.
     */
    private val loadResults = mutableListOf<Boolean>()

    init {
        manager.addFirebaseConfigUpdateListener(object : FirebaseRemoteConfigManager.FirebaseConfigLoadingListener {
            override fun onLoadingFinished() {
                loadResults.add(true)
            }

            override fun onLoadingFailed() {
                loadResults.add(false)
            }
        })
    }

    /** Writes the remote config settings source and fetches it as on an app resume. */
    private fun fetch(json: String?) {
        // A null json clears the property, so the fetch has no settings source and values fall
        // back to their built-in defaults.
        if (json == null) {
            System.clearProperty(FirebaseRemoteConfig.SETTINGS_FILE_PROPERTY)
        } else {
            // The property carries only the file's path. deleteOnExit removes the temporary file
            // when the JVM ends.
            val file = File.createTempFile("remote-config", ".json").apply { writeText(json); deleteOnExit() }
            System.setProperty(FirebaseRemoteConfig.SETTINGS_FILE_PROPERTY, file.path)
        }
        manager.fetchConfig()
        // Idling runs whatever the fetch posted to the main looper, so the listener results and
        // values have settled when fetch returns.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun clearSettings() {
        System.clearProperty(FirebaseRemoteConfig.SETTINGS_FILE_PROPERTY)
    }

    @Test
    fun baseDataUrlFollowsRemoteConfigAndFallsBackToTheBuiltInHost() {
        // One instance is used across both fetches, so each call to getBaseDataUrl reflects the
        // latest config.
        val networkTargetConstants = NetworkTargetConstants(valuesProvider, preferences)

        fetch("""{"baseUrl": "http://127.0.0.1:8080/epapi"}""")
        // The path /4.5/getData is appended to the configured base URL, so a base ending in /epapi
        // gives /epapi/4.5/getData.
        assertEquals("http://127.0.0.1:8080/epapi/4.5/getData", networkTargetConstants.getBaseDataUrl())

        fetch(null)
        // With no settings file, the built-in host is used with the same appended path.
        assertEquals("https://epaper-api.example/4.5/getData", networkTargetConstants.getBaseDataUrl())
        // A settings file that cannot be read: the listeners hear only of the failure.
        fetch("{")
        // Both readable fetches count as finished, the one without a file included, and only the
        // unreadable one fails.
        assertEquals(listOf(true, true, false), loadResults)
    }

    @Test
    fun detailsOpenOnlyFromTheCutOffDateOn() {
        val dateFormatUtils = DateFormatUtils(TargetConstants(valuesProvider, TdGTargetValues(preferences)))
        val controller = DetailsOpenController(dateFormatUtils, EditionDateValuesProvider(manager, dateFormatUtils), preferences)
        // Each call gives the controller a new edition with the given publication date and asks
        // again whether details may open.
        fun opensOn(publicationDate: String?): Boolean {
            controller.setDetailsOpenControllerParams(null, Edition("1", "TDG", publicationDate, null))
            return controller.isDetailsCouldBeOpened()
        }

        fetch("""{"noDetailsViewUntilThisDate": "2024-03-05"}""")
        // The cut-off is inclusive: the day before is refused, while the day itself and later days
        // are accepted.
        assertFalse(opensOn("2024-03-04"))
        assertTrue(opensOn("2024-03-05"))
        // A value with a time part is still accepted against a date-only cut-off.
        assertTrue(opensOn("2024-03-06T06:00:00"))
        // A publication date that cannot be parsed is refused.
        assertFalse(opensOn("not a date"))

        // Without the key there is no cut-off, so the earlier date opens.
        fetch("{}")
        assertTrue(opensOn("2024-03-04"))
    }
}
