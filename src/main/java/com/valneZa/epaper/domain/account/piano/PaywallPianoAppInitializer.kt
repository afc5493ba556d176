/*
 * Keeps the Piano entitlement current by calling PianoEntitlementTracker.makeEntitlementCall in
 * four cases: when the token provider asks for it, when the app resumes, when the login state
 * changes, and when a remote config load turns the old C1 overlay off. All listeners are
 * registered once, in the init of this singleton.
 */
package com.valneZa.epaper.domain.account.piano

import ch.valneza.unity.piano.domain.entitlement.EntitlementLoadHandler
import ch.valneza.unity.piano.domain.entitlement.PianoEntitlementTokenProvider
import ch.valneza.unity.piano.domain.oidc.OIDCLoginController
import ch.tcs.android.misc.controllers.ApplicationStateController

import com.valneZa.epaper.data.models.local.UserStatus
import com.valneZa.epaper.domain.account.AuthManager
import com.valneZa.epaper.domain.account.UserStatusChangeListener
import com.valneZa.epaper.domain.account.paywall.PaywallSystemManager
import com.valneZa.epaper.domain.firebase.FirebaseRemoteConfigManager
import com.valneZa.epaper.misc.controllers.ActivityStateListener

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Singleton
class PaywallPianoAppInitializer @Inject constructor(
    private val authManager: AuthManager,
    private val applicationStateController: ApplicationStateController,
    private val oidcLoginController: OIDCLoginController,
    private val paywallSystemManager: PaywallSystemManager,
    private val tokenProvider: PianoEntitlementTokenProvider,
    private val fbRemoteConfigManager: FirebaseRemoteConfigManager,
    private val pianoEntitlementTracker: PianoEntitlementTracker
) {

    /**
     * Overlay state seen at the last check. It is seeded in init before the config listener is
     * registered, so the first load compares against the state at construction.
     */
    private var c1PaywallOverlayWasActive = false


    init {
        tokenProvider.setEntitlementLoadListener(object: EntitlementLoadHandler {
            override fun loadEntitlement() {
                pianoEntitlementTracker.makeEntitlementCall()
            }
        })

        applicationStateController.addActivityStateListener(object: ActivityStateListener {
            override fun onApplicationPause() {
            }

            override fun onApplicationResume() {
                // Runs on the IO dispatcher. For a logged-in OIDC user, checkRefreshToken is
                // called first, and the entitlement call is posted to Main only after it returns.
                GlobalScope.launch(Dispatchers.IO) {
                    if(paywallSystemManager.isOIDCLogin() && oidcLoginController.isUserLoggedIn)
                        oidcLoginController.checkRefreshToken()

                    withContext(Dispatchers.Main) { pianoEntitlementTracker.makeEntitlementCall()}
                }
            }
        })

        // Every login status change, in either direction, reloads the entitlement.
        authManager.addLoginStateChangeListener(object : UserStatusChangeListener {
            override fun onUserStateChanged(newStatus: UserStatus) {
                pianoEntitlementTracker.makeEntitlementCall()
            }
        })

        c1PaywallOverlayWasActive = paywallSystemManager.isC1PaywallOverlayActive

        fbRemoteConfigManager.addFirebaseConfigUpdateListener(object : FirebaseRemoteConfigManager.FirebaseConfigLoadingListener{
            override fun onLoadingFinished() {
                val c1PaywallOverlayShouldActivate = paywallSystemManager.isC1PaywallOverlayActive

                // Only a change from active to inactive triggers a call. For example, if the Piano
                // config was disabled (true) and a load enables it, the value turns false and the
                // entitlement is reloaded. The opposite change only updates the stored value.
                if(c1PaywallOverlayWasActive != c1PaywallOverlayShouldActivate) {
                    if(!c1PaywallOverlayShouldActivate)
                    pianoEntitlementTracker.makeEntitlementCall()
                }

                c1PaywallOverlayWasActive = c1PaywallOverlayShouldActivate
            }
        })
    }
}
