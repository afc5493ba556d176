/*
 * Shows one web page, whose address arrives as an intent extra, with back, forward and refresh
 * buttons below it. onCreate passes the link to setupWebView. That method installs a
 * WebViewClient, wires the buttons and then loads the page with the Piano headers. The client
 * closes the activity when the host of a loading or intercepted URL matches certain paywall
 * constants, and it hands mailto links to EmailUtils. After each page start or finish it re-checks
 * the history, so the back and forward buttons are enabled only when that step is possible.
 */
package com.valneZa.epaper.ui.activities

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

import ch.valneza.unity.piano.misc.PianoWebViewUtils

import com.valneZa.epaper.config.model.PaywallLoginConstants
import com.valneZa.epaper.misc.utils.EmailUtils
import com.valneZa.epaper.misc.utils.URLUtils
import com.valneZa.h24.epaper.databinding.ActivityWebviewBinding

import javax.inject.Inject

class SimpleWebViewActivity : ViewBindingBaseActivity<ActivityWebviewBinding>() {

    override val bindingInflater: (LayoutInflater) -> ActivityWebviewBinding
        get() = ActivityWebviewBinding::inflate

    @Inject
    lateinit var pianoWebViewUtils: PianoWebViewUtils

    @Inject
    lateinit var urlUtils: URLUtils

    @Inject
    lateinit var emailUtils: EmailUtils


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The link may be null, in which case setupWebView does nothing: no client is installed,
        // the buttons get no listeners and no page is loaded.
        val link = intent.getStringExtra(WEB_VIEW_LINK_KEY)
        setupWebView(link)
    }

    private fun setupWebView(link: String?) = binding?.run {
        link?.let {
            // The client is set before loadUrl, so the very first page already passes through
            // these callbacks.
            this.awWebView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    checkNavigationBarButtonsState()
                    super.onPageFinished(this@run.awWebView, url)
                    this@run.awProgressBar.visibility = View.GONE
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    checkNavigationBarButtonsState()
                    awProgressBar.visibility = View.VISIBLE
                    // These hosts close the screen as soon as navigation to them begins, for
                    // example when a login or registration success page starts loading.
                    when (urlUtils.getHostFromUrl(url)) {
                        PaywallLoginConstants.HOME -> finish()
                        PaywallLoginConstants.LOGIN_SUCCESS,
                        PaywallLoginConstants.REGISTRATION_SUCCESS,
                        PaywallLoginConstants.ACTIVATE_DIGITAL_SUBSCRIPTION -> {
                            finish()
                        }

                        else -> {

                        }
                    }
                }

                // Returning true cancels the WebView's own load of the URL, and returning false
                // lets it load normally. Mailto links and the matching hosts are therefore never
                // rendered here.
                override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
                    if (url == null) {
                        return false
                    }
                    if (url.startsWith("mailto")) {
                        emailUtils.handleMailToLink(url)
                        return true
                    }


                    when (urlUtils.getHostFromUrl(url)) {
                        PaywallLoginConstants.HOME -> {
                            finish()
                            return true
                        }
                        PaywallLoginConstants.INAPP_OFFERS,
                        PaywallLoginConstants.INAPP_OFFERS_SECOND -> {
                            finish()
                            return true
                        }
                    }
                    return false
                }
            }
            // Back and forward are greyed out at this point. The first onPageStarted or
            // onPageFinished callback re-checks them against the WebView history.
            initBottomNavigation()
            awWebView.loadUrl(it, pianoWebViewUtils.getPianoWebViewHeaders())
        }
    }

    private fun initBottomNavigation() = binding?.run {
        disableImageView(awBrowserBack)
        awBrowserBack.setOnClickListener {
            if (awWebView.canGoBack()) {
                awWebView.goBack()
            }
        }
        disableImageView(awBrowserForward)
        awBrowserForward.setOnClickListener {
            if (awWebView.canGoForward()) {
                awWebView.goForward()
            }
        }

        awBrowserRefresh.setOnClickListener {
            awWebView.reload()
        }
    }

    /**
     * This runs from both page callbacks, because the history only changes around navigations. It
     * mirrors canGoBack and canGoForward onto the two buttons.
     */
    private fun checkNavigationBarButtonsState() = binding?.run {
        if (awWebView.canGoBack()) {
            enableImageView(awBrowserBack)
        } else {
            disableImageView(awBrowserBack)
        }
        if (awWebView.canGoForward()) {
            enableImageView(awBrowserForward)
        } else {
            disableImageView(awBrowserForward)
        }
    }

    /**
     * The isEnabled check makes repeated calls do nothing, and alpha 1 against 0.5 is the visual
     * cue for the enabled state.
     */
    private fun enableImageView(imageView: View?) {
        imageView?.let { iv ->
            if (!iv.isEnabled) {
                iv.isEnabled = true
                iv.alpha = 1f
            }
        }
    }

    private fun disableImageView(imageView: View?) {
        imageView?.let { iv ->
            if (iv.isEnabled) {
                iv.isEnabled = false
                iv.alpha = 0.5f
            }
        }
    }

    companion object {
        const val WEB_VIEW_LINK_KEY = "WEB_VIEW_LINK_KEY"
    }
}
