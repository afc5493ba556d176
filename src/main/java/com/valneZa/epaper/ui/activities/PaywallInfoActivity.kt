/*
 * Shows a read-only snapshot of the Piano, OIDC and paywall configuration, opened from the hidden
 * settings screen. Small getters map CustomPreferences flags and manager state to labels.
 * getPaywallInfo joins user ids, session and tracking ids and raw JWTs into one text block.
 * onCreate fills the views once, so later changes show only after reopening, and the toolbar's up
 * arrow closes the screen.
 */
package com.valneZa.epaper.ui.activities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import ch.valneza.unity.piano.domain.entitlement.PianoEntitlementController
import ch.valneza.unity.piano.domain.oidc.OIDCLoginController
import com.valneZa.epaper.domain.account.AuthManager
import com.valneZa.epaper.domain.account.paywall.PaywallSDKManager
import com.valneZa.epaper.domain.account.paywall.PaywallSystemManager
import com.valneZa.epaper.misc.extensions.domain.paywallUserId
import com.valneZa.epaper.misc.preferences.CustomPreferences
import com.valneZa.h24.epaper.databinding.ActivityPaywallInfoBinding
import javax.inject.Inject

class PaywallInfoActivity :
    ViewBindingBaseActivity<ActivityPaywallInfoBinding>()
{
    @Inject
    lateinit var paywallSystemManager: PaywallSystemManager

    @Inject
    lateinit var paywallSDKManager: PaywallSDKManager

    @Inject
    lateinit var authManager: AuthManager

    @Inject
    lateinit var pianoEntitlementController: PianoEntitlementController

    @Inject
    lateinit var customPreferences: CustomPreferences

    @Inject
    lateinit var oidcLoginController: OIDCLoginController

    override val bindingInflater: (LayoutInflater) -> ActivityPaywallInfoBinding
        get() = ActivityPaywallInfoBinding::inflate

    /**
     * Staging is checked before IGR, so if both flags are stored true the label reads staging.
     */
    private fun getPianoType()= when {
        customPreferences.isPianoStaging -> "staging"
        customPreferences.isPianoIGR -> "igr"
        else -> "prod"
    }

    private fun getOIDCType()= if (customPreferences.isOIDCStaging) "staging" else "prod"
    /**
     * The check is inverted: Piano counts as enabled when the C1 paywall overlay is not active.
     */
    private fun getPianoStatus()= if (!paywallSystemManager.isC1PaywallOverlayActive) "enabled" else "disabled"
    private fun getOIDCStatus()= if (paywallSystemManager.isOIDCLogin()) "enabled" else "disabled"
    private fun getPaywallType()= if (customPreferences.isPaywallIGR) "IGR" else "Production"
    /**
     * Missing OIDC user data or tokens print as empty text. email_verified goes through ?: rather
     * than orEmpty, so a null also prints as empty. Each entry ends with a blank line.
     */
    private fun getPaywallInfo()= "Piano ID_Token.c1_user_id:${oidcLoginController.oidcUserData?.c1UserId.orEmpty()}\n\n" +
            "Piano ID_Token.email: ${oidcLoginController.oidcUserData?.email.orEmpty()}\n\n" +
                    "Piano ID_Token.email_verified: ${oidcLoginController.oidcUserData?.emailVerified ?: ""}\n\n" +
            "C1 Session: ${authManager.sessionId}\n\n" +
            "C1 Tracking: ${paywallSDKManager.trackingId}\n\n" +
            "C1 User: ${authManager.paywallUserId.orEmpty()}\n\n" +
            "C1 Type: ${getPaywallType()}\n\n" +
            "Piano ID_Token jwt: ${oidcLoginController.oidcRefreshToken?.idToken.orEmpty()}\n\n" +
            "Piano entitlement token jwt: ${pianoEntitlementController.entitlementString.orEmpty()}\n\n"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The toolbar becomes the action bar, so the up arrow appears and its click reaches
        // onOptionsItemSelected as android.R.id.home.
        setSupportActionBar(binding?.apiToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding?.apply {
            apiPianoTypeTextView.text = getPianoType()
            apiPianoStatusTextView.text = getPianoStatus()
            apiOIDCTypeTextView.text = getOIDCType()
            apiOIDCStatusTextView.text = getOIDCStatus()
            apiPaywallInfoTextView.text = getPaywallInfo()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home ends the screen and consumes the event, while other items go to the default
        // handling.
        when(item.itemId){
            android.R.id.home -> {
                finish()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }
}
