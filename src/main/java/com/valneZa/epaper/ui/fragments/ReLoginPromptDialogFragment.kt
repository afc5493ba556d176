/*
 * Shows the re-login prompt with a login button and a close button. newInstance packs the campaign
 * and an optional e-mail into the arguments. On login, onCreateView asks PaywallSystemManager for
 * the OIDC login URL for that e-mail and opens it in a custom tab, with Chrome as the fallback.
 * Injection in onAttach uses MainActivity's injector, so the fragment must be attached to a
 * MainActivity.
 */
package com.valneZa.epaper.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.valneZa.epaper.domain.account.paywall.PaywallSystemManager
import com.valneZa.epaper.domain.firebase.model.ReLoginCampaign
import com.valneZa.epaper.misc.utils.ChromeCustomTabsUtils
import com.valneZa.epaper.ui.activities.MainActivity
import com.valneZa.h24.epaper.databinding.DialogReLoginPromptBinding
import javax.inject.Inject

/**
 * Asks a user logged out by force to log in again: the login opens the OIDC login page for the
 * user's e-mail. The main screen that shows it injects it.
 */
class ReLoginPromptDialogFragment : DialogFragment() {

    @Inject
    lateinit var paywallSystemManager: PaywallSystemManager

    @Inject
    lateinit var chromeCustomTabsUtils: ChromeCustomTabsUtils

    /**
     * The cast throws ClassCastException if any other activity hosts the fragment.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context as MainActivity).reLoginPromptInjector.injectMembers(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogReLoginPromptBinding.inflate(inflater, container, false)
        // Null when newInstance got no e-mail; it is passed to getOIDCLoginUrl as it is.
        val reLoginEmail = arguments?.getString(ARG_RE_LOGIN_EMAIL)
        binding.drlpLoginButton.setOnClickListener {
            // A null URL opens nothing, but the dialog is still dismissed.
            paywallSystemManager.getOIDCLoginUrl(reLoginEmail)?.let {
                chromeCustomTabsUtils.openWithCustomTabWithChromeAsFallback(it)
            }
            dismiss()
        }
        binding.drlpCloseButton.setOnClickListener { dismiss() }
        return binding.root
    }

    companion object {
        private const val ARG_RE_LOGIN_CAMPAIGN = "RE_LOGIN_CAMPAIGN"
        private const val ARG_RE_LOGIN_EMAIL = "RE_LOGIN_EMAIL"

        fun newInstance(reLoginCampaign: ReLoginCampaign, reLoginEmail: String?) = ReLoginPromptDialogFragment().apply {
            // The arguments Bundle survives re-creation of the fragment, which constructor
            // parameters would not.
            arguments = Bundle().apply {
                putSerializable(ARG_RE_LOGIN_CAMPAIGN, reLoginCampaign)
                putString(ARG_RE_LOGIN_EMAIL, reLoginEmail)
            }
        }
    }
}
