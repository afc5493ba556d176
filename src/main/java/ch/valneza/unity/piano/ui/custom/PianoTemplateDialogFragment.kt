/*
 * Shows a web template page in a WebView and turns navigation out of it into calls on a
 * PianoUIEventsListener. newInstance stores the URL, tracking id and optional content in the
 * fragment arguments, and lazy properties read them back with defaults. onCreateView inflates the
 * WebView and prepares it with a client and a JavaScript bridge. onStart then loads the URL once
 * per fresh creation. Each navigation passes through handleKnownHosts, and extra CSS is added to
 * every page after it finishes loading.
 */
package ch.valneza.unity.piano.ui.custom

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import ch.valneza.piano.R
import ch.valneza.unity.piano.api.Piano
import ch.valneza.unity.piano.api.PianoUIEventsListener
import ch.valneza.unity.piano.misc.UrlUtils
import java.io.Serializable
import timber.log.Timber

class PianoTemplateDialogFragment : Fragment() {

    /**
     * Read each time an event arrives; when null, handled navigations are still consumed but
     * nothing reacts to them.
     */
    internal var pianoUIEventsListener: PianoUIEventsListener? = null
    /**
     * Must be set before onCreateView, because prepare reads it there; null selects a new
     * CustomComposerJs.
     */
    internal var jsInterface: Any? = null




    internal lateinit var webView: WebView

    // region Params
    private val trackingId: String by lazy { arguments?.getString(KEY_TRACKING_ID) ?: "" }
    /**
     * Falls back to about:blank when no URL argument was stored.
     */
    private val url: String by lazy { arguments?.getString(KEY_URL) ?: "about:blank"}
    private val content: Serializable? by lazy { arguments?.getSerializable(KEY_CONTENT) }
    // endregion

    private var shouldLoadUrl: Boolean = false

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface", "AddJavascriptInterface")
    internal fun WebView.prepare(dialogFragment: Fragment? = null, jsInterface: Any?, trackingId: String) {
        this.settings.javaScriptEnabled = true
        this.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                Timber.d("WEBVIEW LOADING ON PAGE STARTED $url")
                // Runs the same host check for loads that reach the client without passing through
                // shouldOverrideUrlLoading, and stops a load that it handed off.
                if (handleKnownHosts(url!!)) {
                    view?.stopLoading()
                    return
                }
                super.onPageStarted(view, url, favicon)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                Timber.d("WEBVIEW LOADING SHOULD OVERRIDE LOADING ${request?.url}")
                // Returning true cancels the WebView's own load; false lets it proceed.
                if (handleKnownHosts(request?.url.toString())) return true
                return super.shouldOverrideUrlLoading(view, request)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                // Runs after every finished page, so each page gets its own style element.
                injectCSS()
                super.onPageFinished(view, url)
            }

        }
        val jsConsumer =  jsInterface ?: CustomComposerJs()
        // Only a CustomComposerJs is initialised and wired to handleCustomEvent; any other object
        // is exposed as given.
        if (jsConsumer is CustomComposerJs) {
            jsConsumer.init(dialogFragment, this, trackingId)
            jsConsumer.customEventCallback = {
                    handleCustomEvent(it)
            }
        }
        // Page scripts reach the bridge under the name PianoAndroid.
        this.addJavascriptInterface(jsConsumer, JAVASCRIPT_INTERFACE)
    }


    private fun handleCustomEvent(eventData: String?) {
        // The raw event string is parsed by the Piano mapper before the listener sees it.
        pianoUIEventsListener?.handleJSCustomEvent(Piano.providePianoMapper().parseJSCustomEventString(eventData))
    }

    /**
     * Special hosts are checked first, in this order. For example, a host of "login" calls
     * openLogin and returns true. Any other URL that is not exactly equal to the starting url goes
     * to goToUrl and is also consumed, so the WebView only ever shows the starting page. The
     * comparison is plain string equality, so the same page with an added query counts as a
     * different URL.
     */
    private fun handleKnownHosts(url: String): Boolean {
        val host = UrlUtils.getHostFromUrl(url)
        if (HOME == host) {
            pianoUIEventsListener?.closeOverlayWithContentItBlocks(content)
            return true
        }
        if (CLOSE_OVERLAY == host) {
            pianoUIEventsListener?.closeOverlay()
            return true
        }
        if (LOGIN == host) {
            pianoUIEventsListener?.openLogin()
            return true
        }
        if (INAPP_OFFERS == host) {
            pianoUIEventsListener?.openInAppOffers()
            return true
        }
        if (REGISTRATION == host) {
            pianoUIEventsListener?.openRegistrationScreen()
            return true
        }
        if (this.url != url) {
            pianoUIEventsListener?.goToUrl(url)
            return true
        }
        return false
    }

    private fun injectCSS() {
        try {
            // Builds a javascript: URL that creates a style element holding overlayCss and appends
            // it to the document head.
            webView.loadUrl("javascript:(function() {" +
                    "var parent = document.getElementsByTagName('head').item(0);" +
                    "var style = document.createElement('style');" +
                    "style.type = 'text/css';" +
                    "style.innerHTML = '" + """
                            $overlayCss
                        """.trimIndent() + "';" +
                    "parent.appendChild(style)" +
                    "})()")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Configured CSS takes precedence; the default is used only when the provider returns null. It
     * is read again on each injection.
     */
    private val overlayCss: String
        get() = Piano.getServiceLocator().pianoConfigStringsProvider.pianoAdditionalCss ?: DEFAULT_OVERLAY_CSS

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // True only on first creation; after a state restore, onStart does not load the URL.
        shouldLoadUrl = savedInstanceState == null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        webView = inflater.inflate(R.layout.iapi_fragment_piano_dialog, container, false) as WebView
        webView.prepare(this, jsInterface,  trackingId)
        return webView
    }

    override fun onStart() {
        super.onStart()
        if (shouldLoadUrl) {
            shouldLoadUrl = false
            // The flag is cleared first, so later onStart calls do not reload; the request carries
            // the Piano WebView headers.
            webView.loadUrl(url, Piano.providePianoWebViewUtils().pianoWebViewHeaders)
        }
    }

    /**
     * Helper function for executing Javascript Code
     */
    internal fun WebView.executeJavascriptCode(code : String) {
        // From Lollipop on, evaluateJavascript runs the code without a result callback; older
        // versions fall back to a javascript: URL load.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.evaluateJavascript(code, null)
        } else {
            this.loadUrl("javascript:" + code)
        }
    }

    companion object {
        private const val KEY_TRACKING_ID = "trackingId"
        private const val KEY_URL = "url"
        private const val KEY_CONTENT = "article"
        private const val JAVASCRIPT_INTERFACE = "PianoAndroid"
        /**
         * These are mutable and shared, so reassigning one changes host matching for every
         * instance.
         */
        var LOGIN = "login"
        var REGISTRATION = "register"
        var INAPP_OFFERS = "in-app-offers"
        var CLOSE_OVERLAY = "close"
        var HOME = "home"

        var DEFAULT_OVERLAY_CSS =
            """
                            @media screen and (max-width: 712px) { 
                              .overlay-holder {
                                    width: 100% !important;
                              }
                            }
                        """



        @JvmStatic
        fun newInstance(url: String,
                        trackingId: String,
                        content:  Serializable?) =
                PianoTemplateDialogFragment().apply {
                    arguments = Bundle().apply {
                        putString(KEY_URL, url)
                        putString(KEY_TRACKING_ID, trackingId)
                        // Content is stored only when non-null; otherwise the content property
                        // reads null.
                        content?.let { putSerializable(KEY_CONTENT, it) }
                    }
                }
    }
}
