package ch.valneza.unity.piano

import android.os.Looper
import android.util.Base64
import ch.valneza.unity.piano.api.Piano
import ch.valneza.unity.piano.api.PianoAppStatusListener
import ch.valneza.unity.piano.api.PianoConfigStringsProvider
import ch.valneza.unity.piano.api.PianoOIDCStateListener
import ch.valneza.unity.piano.config.OIDCApiType
import ch.valneza.unity.piano.config.PianoApiType
import ch.valneza.unity.piano.config.PianoConfigParameters
import ch.valneza.unity.piano.config.PianoTarget
import ch.valneza.unity.piano.model.analytics.PianoEventData
import ch.valneza.unity.piano.ui.PianoOverlayListener
import io.piano.android.composer.model.events.ShowTemplate
import java.io.Serializable
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockWebServer
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The host side of the module in tests: config strings whose URLs point at a local server, and
 * listeners that record what the module tells the host.
 */
class PianoTestHost(val server: MockWebServer, override val c1SessionId: String? = null) :
    PianoConfigStringsProvider, PianoOIDCStateListener, PianoOverlayListener, PianoAppStatusListener {

    val events = mutableListOf<String>()

    private fun url(path: String) = server.url(path).toString()

    override val pianoFBConfigString: String
        get() = """{"staging":{"aid":"AID_STAGING","enabled":true,"entitlementGhostUrl":"${url("/ghost")}",
            "entitlementC1Url":"${url("/c1")}?tenant=[tenant]&c1uid=[c1uid]"},
            "prod":{"aid":"AID_PROD","enabled":false}}"""
    override val pianoTermIdToProductIdMap: String
        get() = """{"igr":[{"termId":"TM_IGR","productId":"p1"}],"prod":[{"termId":"TM_PROD","productId":"p1"}]}"""
    override val pianoOIDCConfigString: String
        get() = """{"staging":{"useOIDCLoginFlow":true,"sendPurchaseInfo":true,"session":{"login":"${url("/login")}",
            "registrationUrl":"${url("/register")}","sessionLogout":"${url("/logout")}","token":"${url("/token")}"}},
            "prod":{"useOIDCLoginFlow":false},"loginRedirectUri":"app://oidc","logoutRedirectUri":"app://out"}"""
    override val paywallServiceId: String = "tdg"

    override fun setOnConfigUpdatedListener(onConfigUpdatedListener: PianoConfigStringsProvider.OnConfigUpdatedListener) {}
    override fun onUpdate() {}

    override fun onLogin() { events += "login" }
    override fun onLogout(isLoggedInToPiano: Boolean, userEmail: String?) { events += "logout $isLoggedInToPiano $userEmail" }
    override val isForceOIDCActivated: Boolean = false
    override fun onUserMigrated() { events += "migrated" }

    override fun <T : Serializable> onOpen(showTemplateEvent: ShowTemplate, content: T?) { events += "open ${showTemplateEvent.url}" }
    override fun <T : Serializable> onBackPressed(isFromBusinessLogic: Boolean, showTemplateEvent: ShowTemplate?, content: T?) {}
    override fun openRegistrationScreen() { events += "register" }
    override fun closeOverlay() { events += "close" }
    override fun closeOverlayWithContentItBlocks(contentItBlocks: Serializable?) { events += "home" }
    override fun openInAppOffers() { events += "offers" }
    override fun openLogin() { events += "openLogin" }
    override fun goToUrl(uri: String) { events += "url $uri" }
    override fun handleJSCustomEvent(pianoEventData: PianoEventData?) { events += "custom ${pianoEventData?.eventName}" }

    override val isDarkModeEnabled: Boolean = false

    fun init(pianoApiType: PianoApiType = PianoApiType.sandbox, oidcApiType: OIDCApiType = OIDCApiType.staging) {
        Piano.init(RuntimeEnvironment.getApplication(), this, this, this, this,
            PianoConfigParameters(pianoApiType, oidcApiType, PianoTarget.eP), OkHttpClient())
    }

    companion object {
        fun jwt(payload: String): String {
            val flags = Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
            return Base64.encodeToString("""{"alg":"none"}""".toByteArray(), flags) + "." +
                Base64.encodeToString(payload.toByteArray(), flags) + ".sig"
        }

        /** Runs the main looper until the condition holds (work of the module runs on other threads). */
        fun waitFor(condition: () -> Boolean) {
            val end = System.currentTimeMillis() + 5000
            while (!condition()) {
                check(System.currentTimeMillis() < end) { "timed out" }
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
        }
    }
}
