/*
 * Both public entry points end in one private sender. It builds an ACTION_SENDTO intent on a bare
 * mailto: URI and puts the address, subject and body in extras. The support mail uses the
 * newspaper name and app version as its subject, and its body is blank lines followed by a block
 * of technical details. Those details are read from the injected managers and preferences at the
 * moment of sending. Mailto links are split by the platform's MailTo parser, and their missing
 * parts become empty strings. A device without a mail app only gets a log line; the user sees
 * nothing.
 */
package com.valneZa.epaper.misc.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.MailTo
import android.net.Uri
import android.os.Build

import ch.valneza.unity.piano.domain.entitlement.PianoEntitlementController
import ch.valneza.unity.piano.domain.events.PianoEventsLogger
import ch.valneza.unity.piano.domain.oidc.OIDCLoginController

import com.valneZa.epaper.config.targets.TargetConstants
import com.valneZa.epaper.domain.account.AuthManager
import com.valneZa.epaper.domain.account.paywall.PaywallSDKManager
import com.valneZa.epaper.domain.account.paywall.PaywallSystemManager
import com.valneZa.epaper.domain.inapp.billing.MonthlyPassChecker
import com.valneZa.epaper.misc.device.DeviceInformationHelper
import com.valneZa.epaper.misc.extensions.domain.paywallUserId
import com.valneZa.epaper.misc.helpers.L
import com.valneZa.epaper.misc.preferences.CustomPreferences
import com.valneZa.epaper.misc.preferences.PushPreferences
import com.valneZa.h24.epaper.BuildConfig

import javax.inject.Inject

/**
 * Mails to support with the device, account and entitlement details under the user's text, and
 * mailto links from web pages.
 */
class EmailUtils @Inject constructor(
    private val context: Activity,
    private val deviceInfoUtils: DeviceInformationHelper,
    private val authManager: AuthManager,
    private val targetConstants: TargetConstants,
    private val oIDCLoginController: OIDCLoginController,
    private val pianoEntitlementController: PianoEntitlementController,
    private val paywallSystemManager: PaywallSystemManager,
    private val customPreferences: CustomPreferences,
    private val paywallSDKManager: PaywallSDKManager,
    private val monthlyPassChecker: MonthlyPassChecker,
    private val pushPreferences: PushPreferences,
    private val pianoEventsLogger: PianoEventsLogger
) {

    /**
     * The body starts with three newlines, which leaves room for the user to type above the
     * details block.
     */
    fun sendSupportEmail() {
        sendEmail(
            targetConstants.getContactEmailAddress().supportEmail,
            "${targetConstants.getCurrentNewsPaperName()} Android ${BuildConfig.VERSION_NAME}",
            "\n\n\n" + getTechDetails()
        )
    }

    fun handleMailToLink(url: String) {
        // MailTo.parse throws a ParseException for a string that is not a mailto: URL, and nothing
        // here catches it, so callers must pass only mailto links.
        val mailTo = MailTo.parse(url)
        // A link with no recipient still opens the mail app, with an empty string as the only
        // address.
        sendEmail(mailTo.to.orEmpty(), mailTo.subject.orEmpty(), mailTo.body.orEmpty())
    }

    private fun sendEmail(address: String, subject: String, body: String) {
        // The data URI carries no address, so mail apps answer the intent and the recipient comes
        // from EXTRA_EMAIL instead.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(address))
            .putExtra(Intent.EXTRA_SUBJECT, subject)
            .putExtra(Intent.EXTRA_TEXT, body)
        try {
            // It is started from the injected Activity, so no new-task flag is needed.
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // The failure is only logged; no dialog or toast tells the user.
            L.e("no mail app ${e.message}")
        }
    }

    /**
     * Every value is read at call time, so the block shows the state when the mail is composed.
     * The Piano and C1 fields fall back to empty strings through orEmpty. Values interpolated
     * without it would print as the word null if they were null.
     */
    private fun getTechDetails() = "App: ${BuildConfig.APPLICATION_ID} ${BuildConfig.VERSION_NAME}\n" +
            "Device: ${Build.MANUFACTURER} ${Build.MODEL}, Android ${Build.VERSION.RELEASE}\n" +
            "Device ID: ${deviceInfoUtils.id()}\n" +
            "Push token: ${pushPreferences.getLastRegisteredPushToken()}\n" +
            "Logged in: ${authManager.isUserLoggedIn()}\n" +
            "OIDC: ${paywallSystemManager.isOIDCLogin()}, IGR: ${customPreferences.isPaywallIGR}\n" +
            "C1 User: ${authManager.paywallUserId.orEmpty()}\n" +
            "C1 Tracking: ${paywallSDKManager.trackingId}\n" +
            "Piano c1_user_id: ${oIDCLoginController.oidcUserData?.c1UserId.orEmpty()}\n" +
            "Piano email: ${oIDCLoginController.oidcUserData?.email.orEmpty()}\n" +
            "Monthly pass: ${monthlyPassChecker.isMonthlyPassActive()}\n" +
            "Entitlement: ${pianoEntitlementController.entitlementString.orEmpty()}\n" +
            "Piano log: ${pianoEventsLogger.log}\n" +
            "Piano purchase: ${pianoEventsLogger.lastPianoPurchaseTrackLog}\n"
}
