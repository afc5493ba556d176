/*
 * Supplies the paywall secret, campaign id, key and services id, reading them again on every
 * access from Firebase remote config and falling back to hardcoded per-target values. When
 * isPaywallIGR is set, the key and secret skip remote config.
 */
package com.valneZa.epaper.domain.account.paywall

import android.content.Context

import ch.tdg.ePaper.R

import com.valneZa.epaper.config.targets.TargetHardcodedValues
import com.valneZa.epaper.domain.account.security.AESCrypt
import com.valneZa.epaper.domain.firebase.FirebaseConfigValuesProvider
import com.valneZa.epaper.misc.preferences.CustomPreferences

import javax.inject.Inject

class PaywallCredentialsProvider @Inject constructor(
    private val context: Context,
    private val firebaseConfigValuesProvider: FirebaseConfigValuesProvider,
    private val targetsHardcodedValues: TargetHardcodedValues,
    private val customPreferences: CustomPreferences
) {

    val secret: String
        get() = runCatching {
            AESCrypt.decrypt(context.getString(R.string.tech_details), getSecretForTarget())
        }.getOrElse {
            ""
        }

    val campaignId: String
        get() = firebaseConfigValuesProvider.paywallCampaignID ?: targetsHardcodedValues.campaignId

    val key: String
        get() {
            // The elvis binds only to the else branch: with isPaywallIGR the hardcoded key is
            // returned directly, otherwise a null remote key falls back to it.
            return if (customPreferences.isPaywallIGR) {
                targetsHardcodedValues.paywallKey
            } else firebaseConfigValuesProvider.androidPaywallKey
                ?: targetsHardcodedValues.paywallKey
        }

    val servicesId: String
        get() = firebaseConfigValuesProvider.paywallAppID ?: targetsHardcodedValues.servicesId


    /**
     * Same choice as key, but nullable; the result goes into AESCrypt.decrypt inside secret's
     * runCatching.
     */
    private fun getSecretForTarget(): String? {
        return if (customPreferences.isPaywallIGR) {
            targetsHardcodedValues.paywallSecret
        } else firebaseConfigValuesProvider.androidPaywallSecret
            ?: targetsHardcodedValues.paywallSecret
    }

}
