package com.valneZa.epaper.config.targets.values

import com.valneZa.epaper.config.targets.TargetConstants
import com.valneZa.epaper.config.targets.TargetHardcodedValues
import com.valneZa.epaper.data.models.local.ContactSupportParameters
import com.valneZa.epaper.misc.preferences.CustomPreferences

import java.util.Locale

/**
 * Built-in values of this build's target ("TDG"). Remote config overrides most of them. Keys, ids
 * and addresses that the code does not tell stay empty.
 */
class TdGTargetValues(private val customPreferences: CustomPreferences) : TargetHardcodedValues {
    override fun getWebSiteURL(): String = "newspaper.example"
    override fun getCurrentNewsPaperName(): String = "TDG"
    override fun getNewsAppPlayStoreURL(): String = ""
    override fun getShareBaseURL(): String = TargetConstants.SHARE_BASE_URL
    override fun getContactSupportParameters(): ContactSupportParameters = ContactSupportParameters("")
    override fun getMinimumArchiveDate(): String = ""
    override fun getLocale(): Locale = TargetHardcodedValues.FRENCH
    override fun getEntitlement(): String = ""
    override val servicesId: String = ""
    override val campaignId: String = ""
    override fun getLicenseKey(): String = ""
    override val paywallKey: String = ""
    override val paywallSecret: String = ""
    override val shortAppName: String = "TDG"
}
