package com.valneZa.epaper.domain.pushes

import android.content.Context
import android.os.Looper
import ch.tcs.android.misc.controllers.ApplicationStateController
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.valneZa.epaper.config.targets.TargetConstants
import com.valneZa.epaper.config.targets.values.TdGTargetValues
import com.valneZa.epaper.data.network.interactors.PushSubscribeInteractor
import com.valneZa.epaper.data.network.interactors.PushSubscriptionsListInteractor
import com.valneZa.epaper.data.network.interactors.PushTokenRegisterInteractor
import com.valneZa.epaper.domain.firebase.FirebaseConfigValuesProvider
import com.valneZa.epaper.domain.firebase.FirebaseRemoteConfigManager
import com.valneZa.epaper.misc.converters.ObjectToStringConverter
import com.valneZa.epaper.misc.coroutines.AppExecutors
import com.valneZa.epaper.misc.exectors.AsyncManager
import com.valneZa.epaper.misc.preferences.CustomPreferences
import com.valneZa.epaper.misc.preferences.PushPreferences
import java.io.File
import java.nio.file.Files
import java.util.concurrent.Executors
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.epaper.EPaperStandInServer

@RunWith(RobolectricTestRunner::class)
class PushRegistrationTest {

    private val application = RuntimeEnvironment.getApplication()
    private val server = EPaperStandInServer(Files.createTempDirectory("epaper").toFile(), 0).start()
    private val converter = ObjectToStringConverter(Gson())
    private val applicationStateController = ApplicationStateController(application)
    private val configManager = FirebaseRemoteConfigManager(FirebaseRemoteConfig.getInstance(), applicationStateController, converter)
    private val valuesProvider = FirebaseConfigValuesProvider(configManager, converter)
    private val targetConstants = TargetConstants(valuesProvider, TdGTargetValues(CustomPreferences(prefs("custom"))))
    private val pushPreferences = PushPreferences(prefs("push"))
    private val tokenManager = PushTokenManager(AsyncManager(Executors.newSingleThreadExecutor()), pushPreferences)
    private val client = OkHttpClient()
    private val pushManager = PushManager(
        application, tokenManager,
        PushSubscriptionsManager(
            PushSubscribeInteractor(valuesProvider, converter).also { it.okHttpClient = client },
            PushSubscriptionsListInteractor(valuesProvider, converter).also { it.okHttpClient = client },
            pushPreferences, AppExecutors()
        ),
        PushRegistrationManager(application, PushTokenRegisterInteractor(valuesProvider, converter, targetConstants).also { it.okHttpClient = client }, pushPreferences),
        targetConstants, pushPreferences, configManager, valuesProvider, applicationStateController
    )
    private val token = FirebaseInstanceId.getInstance().getToken("YOUR_FCM_SENDER_ID", "FCM")

    private fun prefs(name: String) = application.getSharedPreferences(name, Context.MODE_PRIVATE)

    /** Remote config as a run writes it, fetched as on an app resume. */
    private fun fetchConfig(json: String) {
        val file = File.createTempFile("remote-config", ".json").apply { writeText(json); deleteOnExit() }
        System.setProperty(FirebaseRemoteConfig.SETTINGS_FILE_PROPERTY, file.path)
        configManager.fetchConfig()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun idleUntil(condition: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
    }

    @After
    fun tearDown() {
        System.clearProperty(FirebaseRemoteConfig.SETTINGS_FILE_PROPERTY)
        server.stop()
    }

    private fun pushesStatus(): Boolean? {
        val statuses = mutableListOf<Boolean?>()
        pushManager.loadPushesStatus { statuses += it }
        idleUntil { statuses.isNotEmpty() }
        return statuses.single()
    }

    @Test
    fun tokenIsRegisteredAndSubscribedAtTheConfiguredServerAndTheSwitchUnsubscribes() {
        val base = server.url() + "/push"
        fetchConfig("""{"pushSettings": {
            "androidAPNSReceiverManagerURL": "$base/register?lang=<lang>&deviceToken=<token>&enabled=<push_enabled>",
            "groupsSubscriptionURL": "$base/subscribe?deviceToken=<token>",
            "groupsGetListURL": "$base/groups?deviceToken=<token>"}}""")

        idleUntil { pushPreferences.isSubscribedOnFirstAppStart() }
        assertEquals(token, pushPreferences.getLastRegisteredPushToken())
        assertTrue(pushManager.isPushesEnabled())
        assertEquals(true, pushesStatus())

        val results = mutableListOf<Boolean>()
        pushManager.setPushesEnabled(false) { results += it }
        idleUntil { results.isNotEmpty() }
        assertEquals(listOf(true), results)
        assertFalse(pushManager.isPushesEnabled())
        assertEquals(false, pushesStatus())
    }

    @Test
    fun withoutPushSettingsNothingIsRegisteredAndASubscriptionFails() {
        fetchConfig("{}")
        assertFalse(pushManager.isAppCanReceivePushes())

        val results = mutableListOf<Boolean>()
        pushManager.setPushesEnabled(true) { results += it }
        idleUntil { results.isNotEmpty() }
        assertEquals(listOf(false), results)
        assertEquals("", pushPreferences.getLastRegisteredPushToken())
        assertFalse(pushPreferences.isSubscribedOnFirstAppStart())
    }
}
