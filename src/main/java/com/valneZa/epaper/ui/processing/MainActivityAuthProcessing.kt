package com.valneZa.epaper.ui.processing

import com.valneZa.epaper.data.models.local.UserStatus
import com.valneZa.epaper.domain.account.AuthManager
import com.valneZa.epaper.domain.account.UserStatusChangeListener
import com.valneZa.epaper.domain.inapp.InAppManager
import com.valneZa.epaper.domain.subscriptions.SubscriptionsManager
import com.valneZa.epaper.ui.activities.MainActivity
import javax.inject.Inject

/**
 * The account side of the main screen: billing runs with it, so the menu's subscription offer can
 * be bought, and a login, logout or new subscription updates its menu and login bar.
 */
class MainActivityAuthProcessing @Inject constructor(
    private val authManager: AuthManager,
    private val subscriptionsManager: SubscriptionsManager,
    private val mainActivity: MainActivity,
    private val inAppManager: InAppManager
) {

    private val userStatusChangeListener = object : UserStatusChangeListener {
        override fun onUserStateChanged(newStatus: UserStatus) {
            mainActivity.onUserStatusChanged()
        }
    }

    fun onCreate() {
        inAppManager.init(mainActivity)
        inAppManager.purchaseFlowListener = { purchase ->
            if (purchase != null && subscriptionsManager.isUserSubscribed()) mainActivity.onUserStatusChanged()
        }
        authManager.addLoginStateChangeListener(userStatusChangeListener)
    }

    fun onDestroy() {
        authManager.removeLoginStateChangeListener(userStatusChangeListener)
        inAppManager.purchaseFlowListener = null
    }
}
