/*
 * Declares the per-target fallback values that TargetConstants uses when remote config has none,
 * along with keys and identifiers each target must supply.
 */
package com.valneZa.epaper.config.targets

import com.valneZa.epaper.data.models.local.ContactSupportParameters

import java.util.Locale

interface TargetHardcodedValues {
    fun getWebSiteURL(): String
    fun getCurrentNewsPaperName(): String
    fun getNewsAppPlayStoreURL(): String
    fun getShareBaseURL(): String
    fun getContactSupportParameters(): ContactSupportParameters
    /**
     * By default a target has no support link, so TargetConstants may return null.
     */
    fun getSupportLink(): String? = null
    /**
     * By default this reuses the website URL.
     */
    fun getTermsOfConditionWebSiteURL(): String = getWebSiteURL()
    fun getMinimumArchiveDate(): String
    fun getLocale(): Locale
        companion object {
        /**
         * A shared French (Switzerland) locale that implementations can return from getLocale.
         */
        val FRENCH: Locale = Locale("fr", "CH")
    }
    fun getEntitlement(): String
    val servicesId: String
    val campaignId: String
    fun getLicenseKey(): String
    val paywallKey: String
    val paywallSecret: String
    val shortAppName: String

}
