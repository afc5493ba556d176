/*
 * Picks the user-account settings for the current paywall and login mode from a JSON document in
 * remote config, and builds the account link from them. Nothing is cached, so each call reparses
 * the JSON and rereads the preferences.
 */
package com.valneZa.epaper.domain.account.paywall

import android.net.Uri
import com.google.gson.reflect.TypeToken
import com.valneZa.epaper.data.models.local.UserAccountConfig
import com.valneZa.epaper.domain.firebase.FirebaseConfigValuesProvider
import com.valneZa.epaper.misc.converters.ObjectToStringConverter
import com.valneZa.epaper.misc.preferences.CustomPreferences
import java.util.LinkedHashMap
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UserAccountConfigProvider @Inject constructor(
    private val firebaseConfigValuesProvider: FirebaseConfigValuesProvider,
    private val customPreferences: CustomPreferences,
    private val paywallSystemManager: PaywallSystemManager,
    private val objectToStringConverter: ObjectToStringConverter
) {

    fun getMyAccountLink(): String? {
        val url = getUserAccountConfig()?.accountLink ?: return null

        // With OIDC one-login on, a sourceClient=webmyaccount query parameter is added after any
        // parameters the link already has.
        if (customPreferences.isOIDCOneLog) {
            val uri = Uri.parse(url).buildUpon()
                .appendQueryParameter("sourceClient", "webmyaccount")
                .build()
            return uri.toString()
        }

        return url
    }

    fun getUserAccountConfig(): UserAccountConfig? {
        val userAccountConfigString = firebaseConfigValuesProvider.getUserAccountConfig() ?: return null

        // The JSON is a two-level map keyed by paywall environment, then login type. IGR wins over
        // the staging flag, so IGR off, staging on and an OIDC login give the keys staging, then
        // oidc.
        val oidcLogin = if (paywallSystemManager.isOIDCLogin()) "oidc" else "c1"
        val paywall = if (customPreferences.isPaywallIGR) "igr"
        else {
            if (customPreferences.isPianoStaging) "staging"
            else "prod"
        }

        val accountConfigs: LinkedHashMap<String, LinkedHashMap<String, UserAccountConfig>>? = objectToStringConverter.fromString(
            userAccountConfigString,
            object : TypeToken<LinkedHashMap<String, LinkedHashMap<String, UserAccountConfig>>>() {}.type
        )

        // A missing key, or JSON that converts to null, yields null rather than an error.
        val accounts = accountConfigs?.get(paywall)
        return accounts?.get(oidcLogin)
    }
}
