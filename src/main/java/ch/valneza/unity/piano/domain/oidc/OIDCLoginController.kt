package ch.valneza.unity.piano.domain.oidc

import android.app.Application
import ch.valneza.unity.piano.api.PianoOIDCStateListener
import ch.valneza.unity.piano.data.PianoRemoteConfigParametersProvider
import ch.valneza.unity.piano.data.PianoService
import ch.valneza.unity.piano.data.local.OIDCPreferences
import ch.valneza.unity.piano.domain.entitlement.PianoDateUtils
import ch.valneza.unity.piano.domain.events.PianoEventsLogger
import ch.valneza.unity.piano.misc.JWTUtils
import ch.valneza.unity.piano.misc.PianoObjectToStringConverter
import ch.valneza.unity.piano.model.oidc.OIDCAuthRequestObject
import ch.valneza.unity.piano.model.oidc.OIDCRefreshToken
import ch.valneza.unity.piano.model.oidc.OIDCUserData
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import timber.log.Timber

/**
 * The OIDC session: login with an auth code, migration of a C1 session, refresh of the tokens
 * and logout. The token response is kept in OIDCPreferences; the host and the registered
 * listeners are told of each login and logout on the main thread.
 */
class OIDCLoginController(
    private val oidcPreferences: OIDCPreferences,
    private val pianoService: PianoService,
    private val objectToStringConverter: PianoObjectToStringConverter,
    private val remoteConfigParametersProvider: PianoRemoteConfigParametersProvider,
    private val pianoOIDCStateListener: PianoOIDCStateListener,
    private val oidcParametersProvider: OIDCParametersProvider,
    private val pianoEventsLogger: PianoEventsLogger,
    private val application: Application
) {
    var oidcRefreshToken: OIDCRefreshToken? = null
        private set

    var oidcUserData: OIDCUserData? = null
        private set

    /**
     * Called once after the next id token was loaded; the entitlement load waits on it.
     */
    var onIdTokenLoaded: (() -> Unit)? = null

    /**
     * True after a token refresh failed, false after one succeeded, null before any.
     */
    var isLastEntitlementTokenLoadingFailed: Boolean? = null
        private set

    private val loginStateListeners = mutableListOf<OIDCLoginStateListener>()

    init {
        val savedToken = oidcPreferences.getRefreshTokenResponse()
        if (savedToken.isNotEmpty()) {
            applyToken(objectToStringConverter.fromString(savedToken, OIDCRefreshToken::class.java))
        }
    }

    val isUserLoggedIn: Boolean
        get() = !oidcRefreshToken?.idToken.isNullOrEmpty()

    private val tokenUrl: String?
        get() = remoteConfigParametersProvider.currentOIDCLoginConfig?.session?.token

    fun addLoginStateListener(listener: OIDCLoginStateListener) {
        loginStateListeners.add(listener)
    }

    /**
     * Exchanges the auth code of the login redirect for the tokens.
     */
    fun login(authCode: String, callback: ((Boolean) -> Unit)? = null) {
        GlobalScope.launch(Dispatchers.IO) {
            val token = requestToken(oidcParametersProvider.getOIDCAuthRequestObjectAuthCode(authCode))
            withContext(Dispatchers.Main) {
                if (token != null) onLoggedIn(token)
                callback?.invoke(token != null)
            }
        }
    }

    /**
     * Exchanges the C1 session for OIDC tokens; a migrated user is logged in.
     */
    fun migrateC1User(c1SessionId: String, callback: (Boolean) -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            val token = requestToken(oidcParametersProvider.getOIDCAuthRequestC1User(c1SessionId))
            withContext(Dispatchers.Main) {
                if (token != null) {
                    oidcPreferences.setC1UserMigrated(true)
                    onLoggedIn(token)
                }
                callback(token != null)
            }
        }
    }

    /**
     * Refreshes the tokens when the id token has expired. A refresh token that the OIDC service
     * refuses ends the session (a forced logout).
     */
    suspend fun checkRefreshToken() {
        val token = oidcRefreshToken ?: return
        val expiresAt = token.expiresAt
        if (expiresAt != null && PianoDateUtils.currentTimeMillis() / 1000 < expiresAt) return
        val refreshToken = token.refreshToken ?: oidcPreferences.getRefreshToken()
        val url = tokenUrl
        if (refreshToken.isEmpty() || url == null) return
        try {
            val newToken = pianoService.authToken(url, oidcParametersProvider.getOIDCAuthRequestObjectRefreshToken(refreshToken))
            if (newToken?.idToken.isNullOrEmpty()) throw IllegalStateException("no id token")
            storeToken(newToken!!)
            isLastEntitlementTokenLoadingFailed = false
            pianoEventsLogger.onPianoTokenRefresh(true)
            onIdTokenLoaded?.invoke()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.e(e)
            isLastEntitlementTokenLoadingFailed = true
            pianoEventsLogger.onPianoTokenRefresh(false)
            if (e is HttpException && e.code() in 400..499) {
                withContext(Dispatchers.Main) { endSession(isLoggedInToPiano = true) }
            }
        }
    }

    /**
     * Ends the session after the user logged out of the OIDC service.
     */
    fun logout() {
        endSession(isLoggedInToPiano = false)
    }

    private suspend fun requestToken(request: OIDCAuthRequestObject): OIDCRefreshToken? {
        val url = tokenUrl ?: return null
        return try {
            pianoService.authToken(url, request)?.takeIf { !it.idToken.isNullOrEmpty() }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }

    private fun onLoggedIn(token: OIDCRefreshToken) {
        storeToken(token)
        isLastEntitlementTokenLoadingFailed = false
        oidcUserData?.email?.let { oidcPreferences.setLastUserEmail(it) }
        pianoEventsLogger.onPianoLogin()
        pianoOIDCStateListener.onLogin()
        loginStateListeners.toList().forEach { it.onOIDCLogin() }
    }

    private fun endSession(isLoggedInToPiano: Boolean) {
        val email = oidcUserData?.email ?: oidcPreferences.getLastUserEmail()
        oidcRefreshToken = null
        oidcUserData = null
        oidcPreferences.setRefreshTokenResponse("")
        oidcPreferences.setRefreshToken("")
        pianoEventsLogger.onPianoLogout()
        pianoOIDCStateListener.onLogout(isLoggedInToPiano, email)
        loginStateListeners.toList().forEach { it.onOIDCLogout() }
    }

    private fun storeToken(token: OIDCRefreshToken) {
        applyToken(token)
        oidcPreferences.setRefreshTokenResponse(objectToStringConverter.toString(token))
        token.refreshToken?.let { oidcPreferences.setRefreshToken(it) }
    }

    private fun applyToken(token: OIDCRefreshToken?) {
        oidcRefreshToken = token
        oidcUserData = token?.idToken?.let { JWTUtils.decoded(it) }?.let {
            objectToStringConverter.fromString(it, OIDCUserData::class.java)
        }
    }
}
