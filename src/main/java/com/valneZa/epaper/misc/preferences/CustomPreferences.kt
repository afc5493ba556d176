/*
 * Gives typed access to app settings held in one injected SharedPreferences (the
 * CustomAppPreference one). The settings cover font size, first-start and onboarding state, logger
 * and hidden-settings switches, cached edition count, staging and environment toggles, selected
 * region and last-known user ids. Each member reads or writes a single key from the companion
 * object through the BasePreference helpers, so all state lives in the stored preferences and
 * calls need no order. Where a read passes a default, that value is what an unset key yields; for
 * example, fontSize gives 1 and getMaxCacheEditionsCount gives 5.
 */
package com.valneZa.epaper.misc.preferences

import android.content.SharedPreferences
import com.valneZa.epaper.di.qualifiers.CustomAppPreference
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CustomPreferences @Inject constructor(@CustomAppPreference preference: SharedPreferences) : BasePreference(preference) {

    /**
     * Font size is stored under the "KEY_UPDATE_TIME" string, which KEY_FONT_SIZE holds.
     * Changing that string would drop sizes already saved on devices.
     */
    fun saveFontSize(currentValue: Int) = saveInt(KEY_FONT_SIZE, currentValue)

    /**
     * Returns 1 until saveFontSize has stored a value under the shared key.
     */
    val fontSize: Int
        get() = getInt(KEY_FONT_SIZE, 1)

    /**
     * Reads true on a fresh install until setFirstAppStarted writes false, and no member here
     * writes true back.
     */
    val isFirstAppStart: Boolean
        get() = getBoolean(KEY_FIRST_APP_START, true)

    fun setFirstAppStarted() = saveBoolean(KEY_FIRST_APP_START, false)

    fun setUILoggerState(isUILoggerEnabled: Boolean) = saveBoolean(KEY_UI_LOGGER_ENABLED, isUILoggerEnabled)

    fun isUILoggerActivated() = getBoolean(KEY_UI_LOGGER_ENABLED, false)

    /**
     * Reads 5 while no count has been saved; the setter stores any Int without checking its range.
     */
    fun getMaxCacheEditionsCount() = getInt(KEY_MAX_CACHED_EDITIONS_COUNT, 5)

    fun setMaxCacheEditionsCount(count: Int) = saveInt(KEY_MAX_CACHED_EDITIONS_COUNT, count)

    var isPianoStaging: Boolean
        get() = getBoolean(KEY_PIANO_STAGING, false)
        set(enabled) = saveBoolean(KEY_PIANO_STAGING, enabled)


    fun isUserLogoutByServer() = getBoolean(USER_LOGOUT_BY_SERVER, false)

    fun setUserLogoutByServer(value: Boolean) = saveBoolean(USER_LOGOUT_BY_SERVER, value)

    fun setSelectedRegion(regionId: String) = saveString(KEY_SELECTED_REGION, regionId)

    /**
     * No default is passed, so an unset region yields whatever BasePreference's getString falls
     * back to.
     */
    fun getSelectedRegion(): String = getString(KEY_SELECTED_REGION)


    var isOIDCStaging: Boolean
        get() = getBoolean(KEY_OIDC_STAGING, false)
        set(enabled) = saveBoolean(KEY_OIDC_STAGING, enabled)

    var isOIDCOneLog: Boolean
        get() = getBoolean(KEY_OIDC_ONE_LOG, false)
        set(enabled) = saveBoolean(KEY_OIDC_ONE_LOG, enabled)


    fun setOnBoardingComplete(isComplete: Boolean) = saveBoolean(KEY_IS_ON_BOARDING, isComplete)

    fun isOnBoardingComplete() = getBoolean(KEY_IS_ON_BOARDING, false)

    fun isHiddenSettingsEnabled() = getBoolean(KEY_HIDDEN_SETTINGS, false)

    fun setHiddenSettingsEnabled(enabled: Boolean) = saveBoolean(KEY_HIDDEN_SETTINGS, enabled)

    var isPianoIGR: Boolean
        get() = getBoolean(KEY_PIANO_IGR, false)
        set(enabled) = saveBoolean(KEY_PIANO_IGR, enabled)


    var isUseStagingApi: Boolean
        get() = getBoolean(KEY_USE_STAGING, false)
        set(enabled) = saveBoolean(KEY_USE_STAGING, enabled)


    var isPianoForceOverlays: Boolean
        get() = getBoolean(KEY_PIANO_FORCE_OVERLAYS, false)
        set(enabled) = saveBoolean(KEY_PIANO_FORCE_OVERLAYS, enabled)


    var isPianoForceLogin: Boolean
        get() = getBoolean(KEY_PIANO_FORCE_LOGIN, false)
        set(enabled) = saveBoolean(KEY_PIANO_FORCE_LOGIN, enabled)


    /**
     * Has no key of its own: it reads and writes the KEY_USE_STAGING entry through
     * isUseStagingApi, so setting either property changes the other.
     */
    var isPaywallIGR: Boolean
        get() = isUseStagingApi
        set(enabled) { isUseStagingApi = enabled }

    /**
     * Type comes from getString, and the value is stored as a string through saveString, like
     * lastKnownTamediaId below.
     */
    var lastKnownC1UserId
        get() = getString(LAST_KNOWN_C1_USER_ID)
        set(value) = saveString(LAST_KNOWN_C1_USER_ID, value)

    var lastKnownTamediaId
        get() = getString(LAST_KNOWN_TAMEDIA_ID)
        set(value) = saveString(LAST_KNOWN_TAMEDIA_ID, value)

    /**
     * Reads false until the setter writes a value, so an unset key counts as not displayed.
     */
    var isReLoginCampaignDisplayed: Boolean
        get() = getBoolean(IS_REMOTE_LOGIN_CAMPAIGN_DISPLAYED, false)
        set(value) = saveBoolean(IS_REMOTE_LOGIN_CAMPAIGN_DISPLAYED, value)

    /**
     * Each string value is the key under which a setting is saved on the device, so editing a
     * value makes previously saved settings unreachable while renaming the constant does not.
     */
    companion object {
        private const val KEY_UPDATE_TIME = "KEY_UPDATE_TIME"
        private const val KEY_FONT_SIZE = "KEY_UPDATE_TIME"
        private const val KEY_FIRST_APP_START = "KEY_FIRST_APP_START"
        private const val KEY_PDF_URL = "KEY_PDF_URL"
        private const val KEY_UI_LOGGER_ENABLED = "KEY_UI_LOGGER"
        private const val KEY_MAX_CACHED_EDITIONS_COUNT = "KEY_MAX_CACHED_EDITIONS_COUNT"
        private const val KEY_PIANO_STAGING = "PIANO_STAGING"

        private const val KEY_PIANO_IGR = "KEY_PIANO_IGR"

        private const val KEY_USE_STAGING = "KEY_USE_STAGING"

        private const val KEY_HIDDEN_SETTINGS = "KEY_HIDDEN_SETTINGS"

        private const val KEY_PIANO_FORCE_OVERLAYS = "KEY_PIANO_FORCE_OVERLAYS"
        private const val KEY_PIANO_FORCE_LOGIN = "KEY_PIANO_FORCE_LOGIN"

        private const val USER_LOGOUT_BY_SERVER = "USER_LOGOUT_BY_SERVER"

        private const val KEY_SELECTED_REGION = "SELECTED_REGION"

        private const val KEY_OIDC_STAGING = "OIDC_STAGING"
        private const val KEY_OIDC_ONE_LOG = "OIDC_ONE_LOG"

        // The key text must stay exactly as written, because saved onboarding state is found by
        // this string.
        private const val KEY_IS_ON_BOARDING = "IS_ON_BOARDING_DISPLAIED"

        private const val LAST_KNOWN_C1_USER_ID = "LAST_KNOWN_C1_USER_ID"
        private const val LAST_KNOWN_TAMEDIA_ID = "LAST_KNOWN_TAMEDIA_ID"

        private const val IS_REMOTE_LOGIN_CAMPAIGN_DISPLAYED = "IS_REMOTE_LOGIN_CAMPAIGN_DISPLAYED"

        private const val KEY_PAYWALL_STAGING = "KEY_PAYWALL_STAGING"
    }
}
