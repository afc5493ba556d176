/*
 * Opens account web pages from an activity. Registration goes to an external custom tab when the
 * paywall uses OIDC login, and otherwise to the in-app SimpleWebViewActivity, which gets its URL
 * as an intent extra. Subclasses reuse openWebViewActivity for their own links.
 */
package com.valneZa.epaper.ui.navigators

import android.app.Activity
import android.content.Intent
import com.valneZa.epaper.config.targets.TargetConstants
import com.valneZa.epaper.domain.account.paywall.PaywallSDKManager
import com.valneZa.epaper.domain.account.paywall.PaywallSystemManager
import com.valneZa.epaper.misc.utils.ChromeCustomTabsUtils
import com.valneZa.epaper.ui.activities.SimpleWebViewActivity
import javax.inject.Inject

open class BaseNavigator @Inject constructor(private val activity: Activity,
                                             private val paywallSystemManager: PaywallSystemManager,
                                             private val paywallSDKManager: PaywallSDKManager,
                                             private val chromeCustomTabsUtils: ChromeCustomTabsUtils,
                                             private val targetConstants: TargetConstants
                                             ) {

    /**
     * If OIDC login is on but no registration URL is returned, nothing opens. The non-OIDC
     * register URL is built from the paywall SDK's tracking id.
     */
    fun openRegisterWebPage() {
        if (paywallSystemManager.isOIDCLogin()) {
            paywallSystemManager.getOIDCRegistrationURL()?.let {
                chromeCustomTabsUtils.openWithCustomTabWithChromeAsFallback(it)
            }
        } else
            openWebViewActivity(targetConstants.getRegisterURL(paywallSDKManager.trackingId))
    }

    /**
     * Starts the screen without waiting for a result. The URL is passed under WEB_VIEW_LINK_KEY,
     * so both sides must use that same key.
     */
    fun openWebViewActivity(url: String) {
        val intent = Intent(activity,  SimpleWebViewActivity::class.java)
        intent.putExtra(SimpleWebViewActivity.WEB_VIEW_LINK_KEY, url)
        activity.startActivity(intent)
    }

}
