/*
 * Assembles EntitlementLoadingParameters from the login, subscription and purchase state, then
 * asks the Piano controller to load the entitlement. The customer id comes from the OIDC user data
 * when the OIDC login is in use, otherwise from the C1 paywall user; an empty id becomes null. A
 * single yes/no subscription answer fills three flags.
 */
package com.valneZa.epaper.domain.account.piano

import ch.valneza.unity.piano.domain.entitlement.PianoEntitlementController
import ch.valneza.unity.piano.domain.oidc.OIDCLoginController
import ch.valneza.unity.piano.model.entitlement.EntitlementLoadingParameters

import com.valneZa.epaper.domain.account.AuthManager
import com.valneZa.epaper.domain.account.paywall.PaywallSystemManager
import com.valneZa.epaper.domain.inapp.InAppPreferences
import com.valneZa.epaper.domain.inapp.billing.MonthlyPassChecker
import com.valneZa.epaper.misc.device.DeviceInformationHelper

import javax.inject.Inject

/**
 * Loads the Piano entitlement with the user's state: the C1 user, the device, the subscription
 * and its Play receipt, and whether that purchase was already synchronized.
 */
class PianoEntitlementTracker @Inject constructor(
    private val authManager: AuthManager,
    private val oidcLoginController: OIDCLoginController,
    private val paywallSystemManager: PaywallSystemManager,
    private val deviceInformationHelper: DeviceInformationHelper,
    private val monthlyPassChecker: MonthlyPassChecker,
    private val pianoEntitlementController: PianoEntitlementController,
    private val inAppPreferences: InAppPreferences
) {

    /**
     * Only the Piano paywall uses the entitlement; the old C1 overlay loads none.
     */
    fun makeEntitlementCall() {
        if (paywallSystemManager.isC1PaywallOverlayActive) return
        pianoEntitlementController.loadEntitlement(buildLoadingParameters())
    }

    fun buildLoadingParameters(): EntitlementLoadingParameters {
        val customerId = if (paywallSystemManager.isOIDCLogin())
            oidcLoginController.oidcUserData?.c1UserId
        else
            authManager.paywallUser?.userId
        // The answer comes from AuthManager's full status, which also works out the login state
        // and the purchased products.
        val subscribed = if (authManager.getCurrentUserStatus().isUserSubscribed) YES else NO
        // With no monthly purchase, the receipt is an empty string and isPurchaseSynchronized is
        // null rather than false.
        val purchase = monthlyPassChecker.purchase
        return EntitlementLoadingParameters(
            customerId = customerId?.takeIf { it.isNotEmpty() },
            deviceID = deviceInformationHelper.id(),
            hasSubscription = subscribed,
            adFree = subscribed,
            epaper = subscribed,
            receipt = purchase?.originalJson ?: "",
            isPurchaseSynchronized = purchase?.let {
                // Both the product id and this purchase's time are passed, so the answer can
                // differ from one purchase to the next.
                inAppPreferences.isPurchaseSynchronized(monthlyPassChecker.productId, it.purchaseTime)
            }
        )
    }

    companion object {
        private const val YES = "yes"
        private const val NO = "no"
    }
}
