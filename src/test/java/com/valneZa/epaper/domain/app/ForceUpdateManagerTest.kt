package com.valneZa.epaper.domain.app

import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import ch.tcs.android.misc.controllers.ApplicationStateController
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.valneZa.epaper.domain.firebase.FirebaseConfigValuesProvider
import com.valneZa.epaper.domain.firebase.FirebaseRemoteConfigManager
import com.valneZa.epaper.misc.converters.ObjectToStringConverter
import com.valneZa.epaper.misc.utils.DialogUtils
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ForceUpdateManagerTest {

    private val converter = ObjectToStringConverter(Gson())
    private val configManager = FirebaseRemoteConfigManager(
        FirebaseRemoteConfig.getInstance(), ApplicationStateController(RuntimeEnvironment.getApplication()), converter
    )
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val manager = ForceUpdateManager(activity, DialogUtils(activity), FirebaseConfigValuesProvider(configManager, converter))

    private fun fetchConfig(json: String) {
        val file = File.createTempFile("remote-config", ".json").apply { writeText(json); deleteOnExit() }
        System.setProperty(FirebaseRemoteConfig.SETTINGS_FILE_PROPERTY, file.path)
        configManager.fetchConfig()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun clearSettings() {
        System.clearProperty(FirebaseRemoteConfig.SETTINGS_FILE_PROPERTY)
    }

    @Test
    fun aNewerRequiredVersionBlocksWithTheUpdateDialogWhichOpensTheStorePage() {
        fetchConfig("""{"androidForceUpdateVersion": "4400"}""")
        manager.checkForceUpdate()
        assertNull(ShadowDialog.getLatestDialog())

        fetchConfig("""{"androidForceUpdateVersion": "4401"}""")
        manager.checkForceUpdate()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertFalse(shadowOf(dialog).isCancelable)

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://play.google.com/store/apps/details?id=ch.tdg.ePaper", intent.dataString)

        manager.checkForceUpdate()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
