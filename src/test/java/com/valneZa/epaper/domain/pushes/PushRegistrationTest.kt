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
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushRegistrationTest {

    private val application = RuntimeEnvironment.getApplication()
    private val server = MockWebServer().apply { start() }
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

    /** The next request to the push service; the main looper runs meanwhile, for the UI-context steps. */
    private fun nextRequest(): RecordedRequest? {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            server.takeRequest(50, TimeUnit.MILLISECONDS)?.let { return it }
        }
        return null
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
        server.shutdown()
    }

    @Test
    fun tokenIsRegisteredAndSubscribedAtTheConfiguredURLsAndTheSwitchUnsubscribes() {
        repeat(3) { server.enqueue(MockResponse().setBody("OK")) }
        server.enqueue(MockResponse().setBody("[]"))
        val base = server.url("/push").toString()
        fetchConfig("""{"pushSettings": {
            "androidAPNSReceiverManagerURL": "$base/register?lang=<lang>&deviceToken=<token>&enabled=<push_enabled>",
            "groupsSubscriptionURL": "$base/subscribe?deviceToken=<token>",
            "groupsGetListURL": "$base/groups?deviceToken=<token>"}}""")

        val register = nextRequest()!!
        assertEquals("GET", register.method)
        assertEquals("/push/register?lang=fr&token=$token&enabled=yes", register.path)
        val subscribe = nextRequest()!!
        assertEquals("/push/subscribe?deviceToken=$token&group_name[]=breaking_news", subscribe.path)
        idleUntil { pushPreferences.isSubscribedOnFirstAppStart() }
        assertTrue(pushManager.isPushesEnabled())
        assertEquals(token, pushPreferences.getLastRegisteredPushToken())

        val results = mutableListOf<Boolean>()
        pushManager.setPushesEnabled(false) { results += it }
        assertEquals("/push/subscribe?deviceToken=$token&group_name[]=", nextRequest()!!.path)
        idleUntil { results.isNotEmpty() }
        assertEquals(listOf(true), results)
        assertFalse(pushManager.isPushesEnabled())

        pushPreferences.isUserSubscribedOnPushes = true
        val statuses = mutableListOf<Boolean?>()
        pushManager.loadPushesStatus { statuses += it }
        assertEquals("/push/groups?deviceToken=$token", nextRequest()!!.path)
        idleUntil { statuses.isNotEmpty() }
        assertEquals(listOf<Boolean?>(false), statuses)
        assertFalse(pushManager.isPushesEnabled())
    }

    @Test
    fun withoutPushSettingsNothingIsSentAndASubscriptionFails() {
        fetchConfig("{}")
        assertFalse(pushManager.isAppCanReceivePushes())

        val results = mutableListOf<Boolean>()
        pushManager.setPushesEnabled(true) { results += it }
        idleUntil { results.isNotEmpty() }
        assertEquals(listOf(false), results)
        assertNull(server.takeRequest(100, TimeUnit.MILLISECONDS))
        assertFalse(pushPreferences.isSubscribedOnFirstAppStart())
    }
}
