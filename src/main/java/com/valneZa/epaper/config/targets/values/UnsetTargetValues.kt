package com.valneZa.epaper.config.targets.values

import com.valneZa.epaper.config.targets.TargetHardcodedValues
import com.valneZa.epaper.data.models.local.ContactSupportParameters
import com.valneZa.epaper.misc.preferences.CustomPreferences

import java.util.Locale

/**
 * Base of the targets: AppModule names them all, the code tells no values of the targets other
 * than this build's, so all stay empty; [TdGTargetValues] overrides the ones it knows.
 */
open class UnsetTargetValues(private val customPreferences: CustomPreferences) : TargetHardcodedValues {
    override fun getWebSiteURL(): String = ""
    override fun getCurrentNewsPaperName(): String = ""
    override fun getNewsAppPlayStoreURL(): String = ""
    override fun getShareBaseURL(): String = ""
    override fun getContactSupportParameters(): ContactSupportParameters = ContactSupportParameters("")
    override fun getMinimumArchiveDate(): String = ""
    override fun getLocale(): Locale = Locale.getDefault()
    override fun getEntitlement(): String = ""
    override val servicesId: String = ""
    override val campaignId: String = ""
    override fun getLicenseKey(): String = ""
    override val paywallKey: String = ""
    override val paywallSecret: String = ""
    override val shortAppName: String = ""
}
