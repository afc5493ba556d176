/*
 * Reports whether a FuW subscription grants access and clears the stored subscription state on
 * logout. Access needs both the FuW build target and the stored flag. The init block registers
 * with AuthManager, so any status notification that reports the user logged out writes false to
 * the flag.
 */
package com.valneZa.epaper.domain.account.fuw

import ch.tcs.android.misc.controllers.ApplicationStateController

import com.valneZa.epaper.config.EPConstants
import com.valneZa.epaper.data.models.local.UserStatus
import com.valneZa.epaper.domain.account.AuthManager
import com.valneZa.epaper.domain.account.UserStatusChangeListener
import com.valneZa.epaper.domain.account.paywall.PaywallSystemManager
import com.valneZa.epaper.misc.coroutines.AppExecutors
import com.valneZa.epaper.misc.preferences.FuWPreferences
import com.valneZa.h24.epaper.data.network.interactors.FuWCheckingInteractor

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Access through the FuW subscription, for the FuW target only. The stored flag is dropped when
 * the user logs out.
 */
@Singleton
class FuWAccountManager @Inject constructor(
    private val checkingInteractor: FuWCheckingInteractor,
    private val authManager: AuthManager,
    private val applicationStateController: ApplicationStateController,
    private val fuwPreferences: FuWPreferences,
    private val appExecutors: AppExecutors,
    private val paywallSystemManager: PaywallSystemManager
) {

    /**
     * EPConstants.isFuW is checked first, so on other targets the preferences are not read and the
     * result is false.
     */
    val isUserHaveAccess: Boolean
        get() = EPConstants.isFuW && fuwPreferences.isSubscriptionActive()

    init {
        authManager.addLoginStateChangeListener(object : UserStatusChangeListener {
            override fun onUserStateChanged(newStatus: UserStatus) {
                // Only the logged-out case is handled; a login leaves the stored flag as it was.
                if (!newStatus.isUserLoggedIn())
                    fuwPreferences.setSubscriptionState(false)
            }
        })
    }
}
