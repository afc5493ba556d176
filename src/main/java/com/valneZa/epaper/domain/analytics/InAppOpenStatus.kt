/*
 * Holds the context string reported with in-app purchase events. setContext switches it between
 * the menu label and the paywall label, which has the user's current login status appended; any
 * other code leaves it unchanged.
 */
package com.valneZa.epaper.domain.analytics

import com.valneZa.epaper.domain.account.AuthManager

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class InAppOpenStatus @Inject constructor(val authManager: AuthManager) {

    private val ABONNEMENT_MENU =
        "Menu"
    private val PAYWALL_OVERLAY =
        "Paywall-"

    var currentContext: String = ABONNEMENT_MENU

    fun setContext(inAppOpenType: Int) {


        when (inAppOpenType) {
            MENU -> currentContext = ABONNEMENT_MENU
            PAYWALL -> currentContext = PAYWALL_OVERLAY + authManager.loginStatus
        }

    }

    companion object {
        const val MENU = 1
        const val PAYWALL = 2

    }
}
