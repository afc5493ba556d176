/*
 * Sends side-menu actions to screens and web pages, building on BaseNavigator for in-app web
 * views. Static pages take their URLs from TargetConstants. The account page opens in an external
 * custom tab under OIDC login, the same way registration does in the base class. The archive is
 * started for a result, which the host activity must handle, because this class has no result
 * handler.
 */
package com.valneZa.epaper.ui.navigators

import android.app.Activity
import android.content.Intent
import com.valneZa.epaper.config.targets.TargetConstants
import com.valneZa.epaper.domain.account.paywall.PaywallSDKManager
import com.valneZa.epaper.domain.account.paywall.PaywallSystemManager
import com.valneZa.epaper.domain.account.paywall.UserAccountConfigProvider
import com.valneZa.epaper.misc.utils.ChromeCustomTabsUtils
import com.valneZa.epaper.misc.utils.IntentUtils
import com.valneZa.epaper.ui.activities.ArchiveActivity
import com.valneZa.epaper.ui.activities.ContactActivity
import com.valneZa.epaper.ui.activities.SettingsActivity
import javax.inject.Inject

/**
 * Receives the same dependencies as BaseNavigator, passes them up, and keeps its own private
 * references for its own methods.
 */
class MenuNavigator @Inject constructor(private val activity: Activity,
                                        private val targetConstants: TargetConstants,
                                        private var intentUtils: IntentUtils,
                                        private val paywallSDKManager: PaywallSDKManager,
                                        private val chromeCustomTabsUtils: ChromeCustomTabsUtils,
                                        private val paywallSystemManager: PaywallSystemManager,
                                        private val userAccountConfigProvider: UserAccountConfigProvider
                                        ) : BaseNavigator(activity,
    paywallSystemManager,
    paywallSDKManager,
    chromeCustomTabsUtils,
    targetConstants
) {

    /**
     * Request code 200 differs from the 100 that EditionNavigator uses for purchases.
     */
    fun openArchiveActivity() {
        val intent = Intent(activity,  ArchiveActivity::class.java)
        activity.startActivityForResult(intent, 200)
    }

    fun openSettingsActivity() {
        val intent = Intent(activity, SettingsActivity::class.java)
        activity.startActivity(intent)
    }

    /**
     * Like the other static pages below, this opens in the in-app web view, never in a custom tab.
     */
    fun openPrivacyPolicyUrl() {
        openWebViewActivity(targetConstants.getPrivacyPolicyUrl())
    }

    fun openContactsActivity() {
        val intent = Intent(activity, ContactActivity::class.java)
        activity.startActivity(intent)
    }

    fun openFAQWebPage() {
        openWebViewActivity(targetConstants.getFAQURL())
    }

    fun openTermsAndConditionsWebPage() {
        openWebViewActivity(targetConstants.getTermsConditionsUrl())
    }

    fun openForgotPassword() {
        openWebViewActivity(targetConstants.getForgotPasswordURL())
    }

    fun openActivateAccountWebPage() {
        openWebViewActivity(targetConstants.getActivateAccountURL())
    }

    /**
     * Under OIDC login with no account link configured, nothing opens. Otherwise the link goes
     * through ChromeCustomTabsUtils rather than the in-app web view.
     */
    fun openMyAccountWebPage() {
        if (paywallSystemManager.isOIDCLogin()) {
            val myAccountLink = userAccountConfigProvider.getMyAccountLink()
            if (myAccountLink != null) {
                chromeCustomTabsUtils.openWithCustomTabWithChromeAsFallback(myAccountLink)
            }
        } else
            openWebViewActivity(targetConstants.getMyAccountURL())
    }

    /**
     * The store page is opened through IntentUtils, not through the in-app web view.
     */
    fun openLinkedNewsAppGooglePlayPage() {
        intentUtils.openPlayStoreWebPage(targetConstants.getNewsAppGooglePlayURL())
    }

}
