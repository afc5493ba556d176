package com.valneZa.epaper.domain.account

import ch.valneza.unity.piano.PianoTestHost.Companion.jwt
import ch.valneza.unity.piano.PianoTestHost.Companion.waitFor
import com.valneZa.epaper.data.models.local.UserStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OIDCAccountTest {

    private val server = MockWebServer()
    private val app = AccountTestApp(
        """{"pianoOIDCConfig": {"prod": {"useOIDCLoginFlow": false, "session": {"token": "${server.url("/token")}"}},
            "loginRedirectUri": "app://oidc"}}""",
        forceOidcLogin = true
    )

    @After
    fun tearDown() {
        app.close()
        server.shutdown()
    }

    @Test
    fun refusedTokenRefreshAsksForReLoginAndIsToldToListeners() {
        server.enqueue(MockResponse().setBody("""{"id_token":"${jwt("""{"email":"a@b.ch"}""")}","refresh_token":"R1",
            "expires_at":${System.currentTimeMillis() / 1000 - 10}}"""))
        server.enqueue(MockResponse().setResponseCode(401))
        val loggedIn = mutableListOf<Boolean>()
        app.authManager.addLoginStateChangeListener(object : UserStatusChangeListener {
            override fun onUserStateChanged(newStatus: UserStatus) {
                loggedIn += newStatus.isUserLoggedIn()
            }
        })
        var reLoginEmail: String? = null
        app.initializer.setForceLogoutListener { reLoginEmail = it }

        app.oidcLoginController.login("CODE")
        waitFor { loggedIn.size == 1 }
        assertTrue(app.authManager.isUserLoggedIn)

        CoroutineScope(Dispatchers.IO).launch { app.oidcLoginController.checkRefreshToken() }
        waitFor { reLoginEmail != null && loggedIn.size == 2 }
        assertEquals("a@b.ch", reLoginEmail)
        assertEquals(listOf(true, false), loggedIn)
    }
}
