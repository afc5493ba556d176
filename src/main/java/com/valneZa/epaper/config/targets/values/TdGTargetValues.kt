package com.valneZa.epaper.config.targets.values

import com.valneZa.epaper.config.targets.TargetConstants
import com.valneZa.epaper.config.targets.TargetHardcodedValues
import com.valneZa.epaper.misc.preferences.CustomPreferences

import java.util.Locale

/**
 * Built-in values of this build's target ("TDG"). Remote config overrides most of them. Keys, ids
 * and addresses that the code does not tell stay empty, as in [UnsetTargetValues].
 */
class TdGTargetValues(customPreferences: CustomPreferences) : UnsetTargetValues(customPreferences) {
    override fun getWebSiteURL(): String = "newspaper.example"
    override fun getCurrentNewsPaperName(): String = "TDG"
    override fun getShareBaseURL(): String = TargetConstants.SHARE_BASE_URL
    override fun getLocale(): Locale = TargetHardcodedValues.FRENCH
    override val shortAppName: String = "TDG"
}
