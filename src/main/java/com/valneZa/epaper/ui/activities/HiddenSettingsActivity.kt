/*
 * Shows a debug screen of switches bound to flags in CustomPreferences, with each switch starting
 * from its stored value. A user click writes the new value, sometimes also flipping and writing
 * related flags, and then calls restartApp. restartApp restarts the whole process into
 * MainActivity 1200 ms later. A text view opens PaywallInfoActivity to inspect the resulting
 * paywall state.
 */
package com.valneZa.epaper.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.valneZa.epaper.misc.preferences.CustomPreferences
import com.valneZa.h24.epaper.databinding.ActivityHiddenSettingsBinding
import com.jakewharton.processphoenix.ProcessPhoenix
import javax.inject.Inject

class HiddenSettingsActivity :
    ViewBindingBaseActivity<ActivityHiddenSettingsBinding>()
{
    @Inject
    lateinit var customPreferences: CustomPreferences

    override val bindingInflater: (LayoutInflater) -> ActivityHiddenSettingsBinding
        get() = ActivityHiddenSettingsBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding?.apply {
            ahsUseStagingApiSwitch.isChecked = customPreferences.isUseStagingApi
            // Turning the staging API on or off sets the OIDC staging, Piano IGR and Paywall IGR
            // switches to the same state. Setting isChecked from code does not fire their click
            // listeners, so the OIDC staging and Piano IGR flags are written here explicitly.
            ahsUseStagingApiSwitch.setOnClickListener {
                customPreferences.isUseStagingApi = ahsUseStagingApiSwitch.isChecked
                ahsOIDCStagingSwitch.isChecked = ahsUseStagingApiSwitch.isChecked
                ahsPianoIgrSwitch.isChecked = ahsUseStagingApiSwitch.isChecked
                ahsPaywallIGRSwitch.isChecked = ahsUseStagingApiSwitch.isChecked

                customPreferences.isOIDCStaging = ahsUseStagingApiSwitch.isChecked
                customPreferences.isPianoIGR = ahsUseStagingApiSwitch.isChecked
                restartApp()
            }

            // These initial states are set after the staging API listener, which only runs on a
            // later click, so the stored values are what the screen first shows.
            ahsPaywallIGRSwitch.isChecked = customPreferences.isPaywallIGR
            ahsForcePianoLoginSwitch.isChecked = customPreferences.isPianoForceLogin
            ahsForcePianoOverlaysSwitch.isChecked = customPreferences.isPianoForceOverlays
            ahsPianoStagingSwitch.isChecked = customPreferences.isPianoStaging
            ahsPianoIgrSwitch.isChecked = customPreferences.isPianoIGR
            ahsOIDCStagingSwitch.isChecked = customPreferences.isOIDCStaging
            ahsOIDCOneLogSwitch.isChecked = customPreferences.isOIDCOneLog

            ahsPaywallIGRSwitch.setOnClickListener {
                customPreferences.isPaywallIGR = ahsPaywallIGRSwitch.isChecked
                restartApp()
            }

            ahsForcePianoLoginSwitch.setOnClickListener {
                customPreferences.isPianoForceLogin = ahsForcePianoLoginSwitch.isChecked
                restartApp()
            }

            ahsForcePianoOverlaysSwitch.setOnClickListener {
                customPreferences.isPianoForceOverlays = ahsForcePianoOverlaysSwitch.isChecked
                restartApp()
            }

            // Piano staging and Piano IGR exclude each other: turning one on clears the other's
            // switch and flag, while turning one off leaves the other untouched.
            ahsPianoStagingSwitch.setOnClickListener {
                customPreferences.isPianoStaging = ahsPianoStagingSwitch.isChecked
                if (ahsPianoStagingSwitch.isChecked) {
                    ahsPianoIgrSwitch.isChecked = false
                    customPreferences.isPianoIGR = false
                }
                restartApp()
            }

            ahsPianoIgrSwitch.setOnClickListener {
                customPreferences.isPianoIGR = ahsPianoIgrSwitch.isChecked
                if (ahsPianoIgrSwitch.isChecked) {
                    ahsPianoStagingSwitch.isChecked = false
                    customPreferences.isPianoStaging = false
                }
                restartApp()
            }

            // OIDC staging carries Piano IGR along in both directions, both flag and switch,
            // without touching Piano staging.
            ahsOIDCStagingSwitch.setOnClickListener {
                customPreferences.isOIDCStaging = ahsOIDCStagingSwitch.isChecked
                customPreferences.isPianoIGR = ahsOIDCStagingSwitch.isChecked
                ahsPianoIgrSwitch.isChecked = ahsOIDCStagingSwitch.isChecked
                restartApp()
            }

            ahsOIDCOneLogSwitch.setOnClickListener {
                customPreferences.isOIDCOneLog = ahsOIDCOneLogSwitch.isChecked
                restartApp()
            }

            ahsPianoDebugTextView.setOnClickListener {
                startActivity(Intent(this@HiddenSettingsActivity, PaywallInfoActivity::class.java))
            }
        }
    }

    /**
     * Posts the restart on the root view's message queue with a 1200 ms delay. Every click posts
     * its own restart, and nothing is posted if binding is null.
     */
    private fun restartApp(){
        binding?.root?.apply {
            postDelayed({
                ProcessPhoenix.triggerRebirth(applicationContext, Intent(this@HiddenSettingsActivity, MainActivity::class.java))
            }, 1200)
        }
    }
}
