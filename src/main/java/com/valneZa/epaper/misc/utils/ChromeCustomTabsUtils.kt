package com.valneZa.epaper.misc.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri

import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent

import javax.inject.Inject

class ChromeCustomTabsUtils @Inject constructor(private val activity: Activity) {

    /**
     * Opens the URL in a custom tab of the default browser or, when that offers none, of Chrome.
     * Without either the URL goes to any app that views it.
     */
    fun openWithCustomTabWithChromeAsFallback(url: String) {
        val uri = Uri.parse(url)
        val customTabsPackage = CustomTabsClient.getPackageName(activity, listOf(CHROME_PACKAGE))
        if (customTabsPackage == null) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
            return
        }
        val customTabsIntent = CustomTabsIntent.Builder().build()
        customTabsIntent.intent.setPackage(customTabsPackage)
        customTabsIntent.launchUrl(activity, uri)
    }

    companion object {
        private const val CHROME_PACKAGE = "com.android.chrome"
    }
}
