/*
 * Builds the OIDC login, registration and logout URLs, and the request objects sent for tokens,
 * from remote config and the app target. Login and registration use PKCE: buildAuthUrl stores a
 * fresh code verifier in the companion object, and getOIDCAuthRequestObjectAuthCode later sends
 * that same verifier. The authorization-code request must therefore pair with the most recently
 * built URL in the same process. The verifier and state are shared by all instances through the
 * companion object. The eP target selects the epaper source client and the global session grant
 * type, and any other target uses the defaults.
 */
package ch.valneza.unity.piano.domain.oidc

import android.net.Uri
import android.util.Base64
import ch.valneza.unity.piano.config.OIDCAppSourceClientType
import ch.valneza.unity.piano.config.PianoConfigParameters
import ch.valneza.unity.piano.config.PianoTarget
import ch.valneza.unity.piano.data.PianoRemoteConfigParametersProvider
import ch.valneza.unity.piano.model.oidc.OIDCAuthRequestObject
import java.security.MessageDigest
import java.util.UUID

class OIDCParametersProvider(
    private val remoteConfigParametersProvider: PianoRemoteConfigParametersProvider,
    private val pianoConfigParameters: PianoConfigParameters
) {
    companion object {
        /**
         * Both values are random UUID strings set when the class loads. codeVerifier is replaced
         * on each URL build, while loginState keeps one value for the life of the process.
         */
        private var codeVerifier = UUID.randomUUID().toString()
        private var loginState = UUID.randomUUID().toString()

        fun getCodeVerifier() = codeVerifier
        fun getLoginState() = loginState
    }

    /**
     * Returns null when the login config or the chosen session URL is missing. Because
     * codeVerifier is regenerated before those checks, even a null result replaces the previous
     * verifier.
     */
    private fun buildAuthUrl(isLogin: Boolean, reLoginEmail: String?): String? {
        codeVerifier = UUID.randomUUID().toString()
        val oidcLoginConfig = remoteConfigParametersProvider.currentOIDCLoginConfig ?: return null
        val oidcConfig = remoteConfigParametersProvider.currentOIDCConfig
        val redirectUri = oidcConfig?.loginRedirectUri
        val loginUri =
            if(isLogin)
                oidcLoginConfig.session?.login ?: return null
            else
                oidcLoginConfig.session?.registrationUrl ?: return null

        val sourceClient = resolveSourceClient()

        val uriBuilder = Uri.parse(loginUri).buildUpon()

        uriBuilder.appendQueryParameter("redirect_uri", redirectUri)
        uriBuilder.appendQueryParameter("source_client",sourceClient)
        uriBuilder.appendQueryParameter("response_type", "code")
        // PKCE S256: the URL carries only the verifier's hash; the verifier goes with the token
        // request.
        val codeChallenge = Base64.encodeToString(MessageDigest.getInstance("SHA-256").digest(codeVerifier.toByteArray(Charsets.US_ASCII)),
            Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        uriBuilder.appendQueryParameter("code_challenge", codeChallenge)
        uriBuilder.appendQueryParameter("code_challenge_method", "S256")
        uriBuilder.appendQueryParameter("state", loginState)

        // email_force is added only for a non-empty address, so a plain login URL carries no
        // email.
        if (!reLoginEmail.isNullOrEmpty())
            uriBuilder.appendQueryParameter("email_force", reLoginEmail)

        return uriBuilder.build().toString()
    }

    /**
     * eP maps to APP_EPAPER and every other target maps to APP_SOURCE. The same value goes into
     * the URLs and into each request object.
     */
    private fun resolveSourceClient(): String {
        return if (pianoConfigParameters.pianoTarget == PianoTarget.eP) OIDCAppSourceClientType.APP_EPAPER else OIDCAppSourceClientType.APP_SOURCE
    }

    /**
     * Exchanges a C1 session id for tokens using the target-dependent grant type, with no verifier
     * or redirect URI.
     */
    fun getOIDCAuthRequestC1User(c1UserId: String): OIDCAuthRequestObject {
        return OIDCAuthRequestObject(
            grantType = getOIDCAuthUserGrantType(),
            sourceClient = resolveSourceClient(),
            userId = c1UserId
        )
    }

    fun getOIDCAuthRequestObjectAuthCode(authCode: String): OIDCAuthRequestObject {
        // Uses the same config value as the login URL's redirect_uri, falling back to an empty
        // string when the OIDC config is absent.
        val redirectUri = remoteConfigParametersProvider.currentOIDCConfig?.loginRedirectUri ?: ""
        return OIDCAuthRequestObject(
            grantType= "authorization_code",
            sourceClient=resolveSourceClient(),
            authCode=authCode,
            codeVerifier=codeVerifier,
            redirectUri=redirectUri
        )
    }

    fun getOIDCAuthRequestObjectRefreshToken(refreshToken: String): OIDCAuthRequestObject {
        return OIDCAuthRequestObject(
            grantType= "refresh_token",
            sourceClient=resolveSourceClient(),
            refreshToken=refreshToken
        )
    }

    /**
     * eP yields "c1_global_session_id" and any other target yields "c1_service_session_id".
     */
    fun getOIDCAuthUserGrantType(): String = if (pianoConfigParameters.pianoTarget == PianoTarget.eP) "c1_global_session_id" else "c1_service_session_id"

    fun getOIDCLoginUrl(reLoginEmail: String? = null) = buildAuthUrl(isLogin = true, reLoginEmail)

    /**
     * Returns null when the login config is absent, the paywall service id is empty, or no
     * sessionLogout URL is configured. The logout URL carries no PKCE parameters and leaves
     * codeVerifier unchanged.
     */
    fun getOIDCLogoutUrl(): String? {
        val oidcLoginConfig = remoteConfigParametersProvider.currentOIDCLoginConfig ?: return null
        val paywallServiceId = remoteConfigParametersProvider.paywallServiceId
        if (paywallServiceId.isEmpty())
            return null

        val logoutUri = oidcLoginConfig.session?.sessionLogout ?: return null
        val uriBuilder = Uri.parse(logoutUri).buildUpon()
        uriBuilder.appendQueryParameter("source_tenant", paywallServiceId)
        uriBuilder.appendQueryParameter("post_logout_redirect_uri", remoteConfigParametersProvider.currentOIDCConfig?.logoutRedirectUri)
        return uriBuilder.build().toString()
    }

    fun getOIDCRegistrationUrl() = buildAuthUrl(isLogin = false, reLoginEmail = null)

    /**
     * This is null when no login config is loaded, which callers can tell apart from an explicit
     * false.
     */
    fun shouldSendPurchaseInfo(): Boolean? = remoteConfigParametersProvider.currentOIDCLoginConfig?.sendPurchaseInfo
}
