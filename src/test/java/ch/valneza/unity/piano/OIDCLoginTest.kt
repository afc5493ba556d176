package ch.valneza.unity.piano

import android.net.Uri
import ch.valneza.unity.piano.PianoTestHost.Companion.jwt
import ch.valneza.unity.piano.PianoTestHost.Companion.waitFor
import ch.valneza.unity.piano.api.Piano
import ch.valneza.unity.piano.domain.oidc.OIDCLoginController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OIDCLoginTest {

    private val server = MockWebServer()

    @After
    fun tearDown() {
        server.shutdown()
        Piano.deInit()
    }

    private fun token(email: String, refreshToken: String, expiresAt: Long) = MockResponse().setBody(
        """{"id_token":"${jwt("""{"email":"$email","c1_user_id":"c1-$email"}""")}","refresh_token":"$refreshToken",
            "expires_at":$expiresAt}"""
    )

    private fun loggedIn(host: PianoTestHost): OIDCLoginController {
        host.init()
        val controller = Piano.provideOIDCController()
        var result: Boolean? = null
        controller.login("CODE") { result = it }
        waitFor { result != null }
        return controller
    }

    private fun takeBody() = JSONObject(server.takeRequest().body.readUtf8())

    @Test
    fun loginUrlCarriesTheChallengeThatTheAuthCodeExchangeVerifies() {
        server.enqueue(token("a@b.ch", "R1", System.currentTimeMillis() / 1000 + 3600))
        val host = PianoTestHost(server)
        host.init()

        val url = Uri.parse(Piano.provideOIDCParametersProvider().getOIDCLoginUrl("a@b.ch"))
        val controller = loggedIn(host)

        assertEquals("/login", url.path)
        assertEquals(listOf("app://oidc", "appepaper", "code", "a@b.ch"),
            listOf("redirect_uri", "source_client", "response_type", "email_force").map { url.getQueryParameter(it) })
        val body = takeBody()
        assertEquals("authorization_code CODE app://oidc", "${body["grant_type"]} ${body["code"]} ${body["redirect_uri"]}")
        assertEquals(url.getQueryParameter("code_challenge"), body["code_verifier"])
        assertTrue(controller.isUserLoggedIn)
        assertEquals("a@b.ch", controller.oidcUserData?.email)
        assertEquals(listOf("login"), host.events)
    }

    @Test
    fun c1SessionIsMigratedToOidcOnInit() {
        server.enqueue(token("m@b.ch", "R1", System.currentTimeMillis() / 1000 + 3600))
        val host = PianoTestHost(server, c1SessionId = "S1")

        host.init()
        waitFor { "migrated" in host.events }

        val body = takeBody()
        assertEquals("c1_global_session_id appepaper S1", "${body["grant_type"]} ${body["source_client"]} ${body["user_id"]}")
        assertTrue(Piano.provideOIDCController().isUserLoggedIn)
    }

    @Test
    fun expiredIdTokenIsRefreshedAndARefusedRefreshLogsOut() {
        val expired = System.currentTimeMillis() / 1000 - 10
        server.enqueue(token("a@b.ch", "R1", expired))
        server.enqueue(token("new@b.ch", "R2", expired))
        server.enqueue(MockResponse().setResponseCode(401))
        val host = PianoTestHost(server)
        val controller = loggedIn(host)
        server.takeRequest()

        checkRefreshToken(controller)
        val body = takeBody()
        assertEquals("refresh_token R1", "${body["grant_type"]} ${body["refresh_token"]}")
        assertEquals("new@b.ch", controller.oidcUserData?.email)

        checkRefreshToken(controller)
        waitFor { host.events.size == 2 }
        assertEquals("logout true new@b.ch", host.events[1])
        assertFalse(controller.isUserLoggedIn)
    }

    private fun checkRefreshToken(controller: OIDCLoginController) {
        var done = false
        CoroutineScope(Dispatchers.IO).launch {
            controller.checkRefreshToken()
            done = true
        }
        waitFor { done }
    }
}
