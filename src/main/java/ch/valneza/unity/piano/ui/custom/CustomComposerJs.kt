/*
 * Exposes methods that the template's web page calls through the JavaScript bridge. close records
 * an external event using the tracking id stored by init, then hands off to closeOverridden.
 * closeAndRefresh hands off without recording anything. closeOverridden does nothing here, so
 * subclasses supply the real closing behaviour. customEvent logs the payload and passes it to an
 * optional callback. init should be called before close so that the intended tracking id is used.
 */
package ch.valneza.unity.piano.ui.custom

import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.annotation.UiThread
import androidx.fragment.app.Fragment
import io.piano.android.composer.Composer
import io.piano.android.composer.showtemplate.ClosableJs
import timber.log.Timber

open class CustomComposerJs : ClosableJs {

    private var fragment: Fragment? = null
    private var webView: WebView? = null

    private var trackId: String = ""

    @UiThread
    @JavascriptInterface
    fun close(eventData: String) {
        Composer.getInstance().trackExternalEvent(trackId)
        closeOverridden(eventData)
    }

    @UiThread
    @JavascriptInterface
    fun closeAndRefresh(eventData: String?) {
        closeOverridden(eventData)
    }

    @JavascriptInterface
    fun register(eventData: String) {
        //doesn't do anything
    }

    @JavascriptInterface
    fun login(eventData: String) {
        //doesn't do anything
    }

    @JavascriptInterface
    fun logout(eventData: String) {
        //doesn't do anything
    }

    @UiThread
    override fun closeOverridden(eventData: String?) {
        //doesn't do anything
    }

    var customEventCallback: ((String) -> Unit)? = null

    @JavascriptInterface
    fun customEvent(eventData: String) {
        Timber.d("customEvent, $eventData")
        // With no callback set, the event is only logged.
        customEventCallback?.invoke(eventData)
    }

    internal fun init(dialogFragment: Fragment?, webView: WebView?, trackingId: String) {
        fragment = dialogFragment
        this.webView = webView
        trackId = trackingId
    }
}
