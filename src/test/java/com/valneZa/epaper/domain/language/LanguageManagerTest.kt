package com.valneZa.epaper.domain.language

import android.content.Context
import ch.tdg.ePaper.R
import com.valneZa.epaper.config.targets.values.TdGTargetValues
import com.valneZa.epaper.misc.preferences.CustomPreferences
import com.valneZa.epaper.misc.ui.lokalise.CustomLokaliseContextWrapper
import com.valneZa.epaper.misc.ui.lokalise.CustomLokaliseResources
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LanguageManagerTest {

    @Test
    fun aScreenContextSpeaksTheTargetLanguageThroughTheLokaliseResources() {
        val application = RuntimeEnvironment.getApplication()
        val preferences = CustomPreferences(application.getSharedPreferences("custom", Context.MODE_PRIVATE))

        // As BaseActivity.attachBaseContext builds it.
        val context = CustomLokaliseContextWrapper.wrap(LanguageManager(TdGTargetValues(preferences)).setAppLanguage(application))!!

        assertEquals(Locale("fr", "CH"), context.resources.configuration.locales[0])
        assertTrue(context.resources is CustomLokaliseResources)
        assertEquals("TDG ePaper", context.getString(R.string.app_name))
    }
}
