package ch.valneza.unity.piano

import android.os.Looper
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import ch.valneza.unity.piano.PianoTestHost.Companion.waitFor
import ch.valneza.unity.piano.api.Piano
import ch.valneza.unity.piano.config.OIDCApiType
import ch.valneza.unity.piano.config.PianoApiType
import ch.valneza.unity.piano.model.entitlement.EntitlementLoadingParameters
import ch.valneza.unity.piano.ui.PianoContainerFragment
import ch.valneza.unity.piano.ui.custom.CustomComposerJs
import io.piano.android.composer.Composer
import io.piano.android.composer.model.Event
import io.piano.android.composer.model.events.ShowTemplate
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PianoModuleTest {

    private val server = MockWebServer()
    private val host = PianoTestHost(server)

    @After
    fun tearDown() {
        System.clearProperty(Composer.PROPERTY_TEMPLATE_URL)
        server.shutdown()
        Piano.deInit()
    }

    @Test
    fun configBlocksFollowTheApiTypes() {
        host.init(PianoApiType.sandbox, OIDCApiType.staging)
        var config = Piano.provideRemoteConfigParameters()
        assertEquals("AID_STAGING TM_IGR", "${config.aid} ${config.getTermIdToProductIdMappingConfig()?.single()?.termId}")
        assertTrue(config.isOIDCActive())

        host.init(PianoApiType.prod, OIDCApiType.prod)
        config = Piano.provideRemoteConfigParameters()
        assertEquals("AID_PROD TM_PROD", "${config.aid} ${config.getTermIdToProductIdMappingConfig()?.single()?.termId}")
        assertFalse(config.isOIDCActive())
        assertTrue(Piano.isInitialized())
    }

    @Test
    fun experienceTemplateLinksAndJsCloseReachTheHost() {
        System.setProperty(Composer.PROPERTY_TEMPLATE_URL, "https://tpl.example/t")
        host.init()
        var event: Event<ShowTemplate>? = null
        Piano.providePianoComposeController().executeWithTags(listOf("premium"), EntitlementLoadingParameters(), { event = it })
        waitFor { event != null }
        assertEquals(Composer.Endpoint.SANDBOX, Composer.getInstance().endpoint)

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val container = PianoContainerFragment.newInstance(event!!, null)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, container).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val webView = container.childFragmentManager.fragments.single().view as WebView
        val client = shadowOf(webView).webViewClient
        client.onPageStarted(webView, "piano://close", null)
        client.onPageStarted(webView, "piano://login", null)
        client.onPageStarted(webView, "https://other.example/x", null)
        (shadowOf(webView).getJavascriptInterface("PianoAndroid") as CustomComposerJs).close("{}")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("open https://tpl.example/t", "close", "openLogin", "url https://other.example/x", "close"), host.events)
        assertEquals(listOf(event!!.eventExecutionContext.trackingId), Composer.getInstance().trackedExternalEvents)
    }
}
