package com.valneZa.epaper.domain.account

import ch.valneza.unity.piano.PianoTestHost.Companion.jwt
import ch.valneza.unity.piano.PianoTestHost.Companion.waitFor
import com.valneZa.epaper.data.models.local.UserStatus
import com.valneZa.epaper.domain.account.AccountTestApp.Companion.idle
import com.valneZa.epaper.domain.account.error.WrongLoginDataError
import com.valneZa.epaper.misc.extensions.domain.userName
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountTest {

    private val server = MockWebServer()
    private val app = AccountTestApp(
        """{"paywallAppID": "tdg",
            "pianoFBConfig": {"staging": {"aid": "AID", "enabled": true, "entitlementGhostUrl": "${server.url("/ghost")}",
                "entitlementC1Url": "${server.url("/c1")}?tenant=[tenant]&c1uid=[c1uid]"}},
            "pianoOIDCConfig": {"prod": {"useOIDCLoginFlow": false}}}"""
    )
    private val statuses = mutableListOf<UserStatus>()

    init {
        app.authManager.addLoginStateChangeListener(object : UserStatusChangeListener {
            override fun onUserStateChanged(newStatus: UserStatus) {
                statuses += newStatus
            }
        })
    }

    @After
    fun tearDown() {
        app.close()
        server.shutdown()
    }

    private fun login(password: String): Throwable? {
        var result: Throwable? = null
        app.authManager.loginUser("anna@example.ch", password) { result = it }
        idle()
        return result
    }

    @Test
    fun wrongPasswordIsRefusedThenLoginAndLogoutAreToldToListeners() {
        assertTrue(login("wrong") is WrongLoginDataError)
        assertFalse(app.authManager.isUserLoggedIn)
        assertTrue(statuses.isEmpty())

        assertNull(login("secret"))
        assertTrue(app.authManager.isUserLoggedIn)
        assertEquals("Anna Muster", app.authManager.userName)

        app.authManager.logout()
        idle()
        assertFalse(app.authManager.isUserLoggedIn)
        assertEquals(listOf(true, false), statuses.map { it.isUserLoggedIn })
        assertEquals("", app.paywallSDKManager.sessionId)
    }

    @Test
    fun entitlementIsLoadedWithTheUserStateOnEachLoginChange() {
        repeat(2) { server.enqueue(MockResponse().setBody(jwt("""{"customVars":{"hasSubscription":"false"},"expiresIn":3600}"""))) }
        val changes = mutableListOf<Boolean>()
        app.entitlementController.addEntitlementLoadingListener { changes += it }
        app.startEntitlementTracking()

        login("secret")
        waitFor { changes.size == 1 }
        assertEquals("GET /c1?tenant=tdg&c1uid=42", server.takeRequest().let { "${it.method} ${it.path}" })

        app.authManager.logout()
        idle()
        waitFor { changes.size == 2 }
        val anonymous = server.takeRequest()
        assertEquals("POST /ghost", "${anonymous.method} ${anonymous.path}")
        val body = anonymous.body.readUtf8()
        assertTrue(body, body.contains("\"hasSubscription\":\"no\"") && body.contains("\"receipt\":\"\""))
    }
}
