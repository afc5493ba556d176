/*
 * While its activity lives, registers with PaywallPianoInitializer as the force-logout listener.
 * On a forced logout it shows the remote-config re-login dialog at most once, and a preference
 * flag records that it was shown. onDestroy clears the listener again.
 */
package com.valneZa.epaper.domain.account.piano

import android.app.Activity

import ch.tcs.android.di.scope.ActivityScope

import com.valneZa.epaper.domain.firebase.FirebaseConfigValuesProvider
import com.valneZa.epaper.misc.preferences.CustomPreferences
import com.valneZa.epaper.ui.activities.MainActivity
import com.valneZa.epaper.ui.fragments.ReLoginPromptDialogFragment

import javax.inject.Inject

import timber.log.Timber

@ActivityScope
class C1ReLoginManager @Inject constructor(
    val firebaseConfigValuesProvider: FirebaseConfigValuesProvider,
    val paywallPianoInitializer: PaywallPianoInitializer,
    val commonPreferences: CustomPreferences,
    val activity: Activity
) {

    fun onDestroy() { paywallPianoInitializer.setForceLogoutListener(null) }

    /**
     * Declared above the init block, so it is already set when init registers it.
     */
    private val forceLogoutListener = ForceLogoutListener()

    init {
        paywallPianoInitializer.setForceLogoutListener(forceLogoutListener)
    }

    private inner class ForceLogoutListener: (String?) -> Unit {
        override fun invoke(reloginEmail: String?) {
            handleForceLogout(reloginEmail)
        }
    }


    private fun handleForceLogout(reLoginEmail: String?) {
        Timber.d("C1ReLogin ${commonPreferences.isReLoginCampaignDisplayed}")

        // The flag is set only after the dialog is shown. A null or disabled campaign leaves it
        // unset, so a later forced logout tries again.
        if(commonPreferences.isReLoginCampaignDisplayed)
            return

        if(showReLoginPrompt(reLoginEmail))
            return


        commonPreferences.isReLoginCampaignDisplayed = true
    }

    /**
     * Returns true when nothing was shown (campaign null or disabled) and false once the dialog is
     * shown.
     */
    private fun showReLoginPrompt(reLoginEmail: String?): Boolean {
        var reLoginCampaign = firebaseConfigValuesProvider.reLoginCampaign
        if(reLoginCampaign == null) {
            return true
        }

        if(!reLoginCampaign.enabled) {
            return true
        }

        Timber.d("C1ReLogin remote config not null")

        ReLoginPromptDialogFragment.newInstance(reLoginCampaign, reLoginEmail)
            .show((activity as MainActivity).supportFragmentManager, "AppReviewPromptDialogFragment")
        return false
    }

}
