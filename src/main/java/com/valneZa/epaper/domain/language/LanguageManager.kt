package com.valneZa.epaper.domain.language

import android.content.Context
import android.content.res.Configuration

import com.valneZa.epaper.config.targets.TargetHardcodedValues

import java.util.Locale

import javax.inject.Inject
import javax.inject.Singleton

/**
 * The app speaks its target's language (its locale), whatever the device language.
 */
@Singleton
class LanguageManager @Inject constructor(private val targetHardcodedValues: TargetHardcodedValues) {

    /**
     * The context with the target's locale, for attachBaseContext.
     */
    fun setAppLanguage(context: Context?): Context? {
        context ?: return null
        val locale = targetHardcodedValues.getLocale()
        Locale.setDefault(locale)
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        return context.createConfigurationContext(configuration)
    }
}
