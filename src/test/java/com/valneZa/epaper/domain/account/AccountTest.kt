package com.valneZa.epaper.domain.account

import android.os.Looper
import android.util.Base64
import com.celeraone.connector.sdk.C1Connector
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.valneZa.epaper.EPApplication
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/**
 * The account on the app's own graph, its C1 accounts from a file and the Piano entitlement service
 * that the remote config names.
 */
@RunWith(RobolectricTestRunner::class)
class AccountTest {

    @get:Rule
    val folder = TemporaryFolder()

    private val app = RuntimeEnvironment.getApplication() as EPApplication
    private val server = MockWebServer()

    @After
    fun tearDown() {
        server.shutdown()
        System.clearProperty(FirebaseRemoteConfig.SETTINGS_FILE_PROPERTY)
        System.clearProperty(C1Connector.ACCOUNTS_FILE_PROPERTY)
    }

    @Test
    fun entitlementIsLoadedWithTheUserStateOnEachLoginChangeAndTheLogoutIsLogged() {
        // Each entitlement load is answered; the config's switch to the Piano paywall may load one too.
        val requests = CopyOnWriteArrayList<RecordedRequest>()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                MockResponse().setBody(jwt("""{"customVars":{"hasSubscription":"false"},"expiresIn":3600}""")).also { requests += request }
        }
        setting(FirebaseRemoteConfig.SETTINGS_FILE_PROPERTY, """{"paywallAppID": "tdg",
            "pianoFBConfig": {"prod": {"aid": "AID", "enabled": true, "entitlementGhostUrl": "${server.url("/ghost")}",
                "entitlementC1Url": "${server.url("/c1")}?tenant=[tenant]&c1uid=[c1uid]"}}}""")
        setting(C1Connector.ACCOUNTS_FILE_PROPERTY,
            """{"anna@example.ch": {"password": "secret", "id": "42", "first_name": "Anna", "last_name": "Muster"}}""")
        app.initOnAppStart.firebaseRemoteConfigManager.fetchConfig()
        shadowOf(Looper.getMainLooper()).idle()
        val authManager = app.appComponent.firebaseStatisticsManager.authManager

        authManager.loginUser("anna@example.ch", "secret") {}
        waitFor { requests.any { "${it.method} ${it.path}" == "GET /c1?tenant=tdg&c1uid=42" } }

        val loaded = requests.size
        authManager.logout()
        waitFor { requests.drop(loaded).any { it.path == "/ghost" } }
        val anonymous = requests.drop(loaded).first { it.path == "/ghost" }
        assertEquals("POST", anonymous.method)
        val body = anonymous.body.readUtf8()
        assertTrue(body, body.contains("\"hasSubscription\":\"no\"") && body.contains("\"receipt\":\"\""))
        assertEquals(1, ShadowLog.getLogsForTag("FirebaseAnalytics").count { it.msg.startsWith("event logout ") })
    }

    private fun jwt(payload: String): String {
        val flags = Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
        return Base64.encodeToString("""{"alg":"none"}""".toByteArray(), flags) + "." +
            Base64.encodeToString(payload.toByteArray(), flags) + ".sig"
    }

    private fun setting(property: String, json: String) {
        System.setProperty(property, folder.newFile().apply { writeText(json) }.path)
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
