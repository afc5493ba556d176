package ch.valneza.unity.piano

import android.content.Context
import android.os.Looper
import ch.valneza.unity.piano.PianoTestHost.Companion.jwt
import ch.valneza.unity.piano.PianoTestHost.Companion.waitFor
import ch.valneza.unity.piano.api.Piano
import ch.valneza.unity.piano.model.entitlement.EntitlementLoadingParameters
import java.time.Duration
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.SocketPolicy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PianoEntitlementTest {

    private val server = MockWebServer()
    private val host = PianoTestHost(server)

    @After
    fun tearDown() {
        server.shutdown()
        Piano.deInit()
    }

    private fun entitlement(hasSubscription: String, expiresIn: Int) =
        MockResponse().setBody(jwt("""{"customVars":{"hasSubscription":"$hasSubscription"},"expiresIn":$expiresIn}"""))

    @Test
    fun entitlementIsLoadedStoredAndListenersToldWhetherItChanged() {
        server.enqueue(entitlement("false", 3600))
        server.enqueue(entitlement("false", 3600))
        val changedToken = entitlement("true", 3600)
        server.enqueue(changedToken)
        host.init()
        val controller = Piano.providePianoEntitlementController()
        val changes = mutableListOf<Boolean>()
        controller.addEntitlementLoadingListener { changes += it }

        listOf(null, null, "c1x").forEachIndexed { i, customerId ->
            controller.loadEntitlement(EntitlementLoadingParameters(customerId = customerId, deviceID = "dev", receipt = "rcpt"))
            waitFor { changes.size == i + 1 }
        }

        assertEquals(listOf(true, false, true), changes)
        val anonymous = server.takeRequest()
        assertEquals("POST /ghost", "${anonymous.method} ${anonymous.path}")
        val body = anonymous.body.readUtf8()
        assertTrue(body, body.contains("\"tenant\":\"tdg\"") && body.contains("\"receipt\":\"rcpt\""))
        server.takeRequest()
        assertEquals("GET /c1?tenant=tdg&c1uid=c1x", server.takeRequest().let { "${it.method} ${it.path}" })
        assertEquals("true", controller.entitlement?.customVars?.get("hasSubscription"))
        val stored = RuntimeEnvironment.getApplication().getSharedPreferences("OIDCPrefs", Context.MODE_PRIVATE)
        assertEquals(controller.entitlementString, stored.getString("piano_entitlement", null))
    }

    @Test
    fun entitlementIsReloadedBeforeItExpires() {
        server.enqueue(entitlement("false", 61))
        server.enqueue(entitlement("false", 3600))
        host.init()
        val controller = Piano.providePianoEntitlementController()
        var loads = 0
        controller.addEntitlementLoadingListener { loads++ }

        controller.loadEntitlement(EntitlementLoadingParameters())
        waitFor { loads == 1 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        waitFor { loads == 2 }
        assertEquals(2, server.requestCount)
    }

    @Test
    fun loadSupersededByANewerOneSchedulesNoRetry() {
        server.enqueue(entitlement("false", 3600).setHeadersDelay(5, java.util.concurrent.TimeUnit.SECONDS))
        server.enqueue(MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START))
        server.enqueue(entitlement("false", 3600))
        host.init()
        val controller = Piano.providePianoEntitlementController()
        var loads = 0
        controller.addEntitlementLoadingListener { loads++ }

        controller.loadEntitlement(EntitlementLoadingParameters(deviceID = "first"))
        server.takeRequest()
        controller.loadEntitlement(EntitlementLoadingParameters(deviceID = "second"))
        waitFor { loads == 1 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        Thread.sleep(300)

        assertEquals(2, server.requestCount)
    }
}
