/*
 * Reads named parameters through the config manager and turns them into typed values: plain text
 * goes through getValue, JSON objects go through getObject and the converter, and the force-update
 * version is parsed to an Int. Nothing is cached, so every call reads the manager again and sees
 * whatever config was loaded last. The public key constants are the parameter names themselves.
 */
package com.valneZa.epaper.domain.firebase

import com.valneZa.epaper.data.models.local.ContactSupportParameters
import com.valneZa.epaper.domain.firebase.model.PushSettings
import com.valneZa.epaper.domain.firebase.model.ReLoginCampaign
import com.valneZa.epaper.misc.converters.ObjectToStringConverter

import javax.inject.Inject

/**
 * Typed remote config values. Each is null while remote config holds no value for its key (an
 * empty value counts as none), and a JSON value is null when it does not parse; callers then
 * fall back to their own defaults.
 */
class FirebaseConfigValuesProvider @Inject constructor(
    private val firebaseRemoteConfigManager: FirebaseRemoteConfigManager,
    private val objectToStringConverter: ObjectToStringConverter
) {

    fun getBaseUrl(): String? = getValue(KEY_BASE_URL)

    fun getSupportURL(): String? = getValue(KEY_SUPPORT_URL)

    /**
     * Passed on as unparsed text; unlike EditionDateValuesProvider, no date parsing happens here.
     */
    fun getMinimumArchiveDate(): String? = getValue(KEY_MINIMUM_ARCHIVE_DATE)

    fun getWebsiteURL(): String? = getValue(KEY_WEBSITE_URL)

    /**
     * The newspaper name that the e-paper server knows.
     */
    fun getHugo(): String? = getValue(KEY_HUGO)

    fun getRelativeGoogleAppURL(): String? = getValue(KEY_RELATIVE_GOOGLE_APP_URL)

    fun getShareCreatorURL(): String? = getValue(KEY_SHARE_CREATOR_URL)

    /**
     * The contactEmail parameter holds a JSON object rather than a bare address, so it is read
     * through getObject.
     */
    fun getContactEmail(): ContactSupportParameters? = getObject(KEY_CONTACT_EMAIL, ContactSupportParameters::class.java)

    fun getFAQUrl(): String? = getValue(KEY_FAQ_URL)

    fun getMyAccountLink(): String? = getValue(KEY_MY_ACCOUNT_LINK)

    fun getTermsConditionsUrl(): String? = getValue(KEY_TERMS_CONDITIONS_URL)

    fun getPrivacyPolicyUrl(): String? = getValue(KEY_PRIVACY_POLICY_URL)

    fun getRegisterUrl(): String? = getValue(KEY_REGISTER_URL)

    fun getPushSettings(): PushSettings? = getObject(KEY_PUSH_SETTINGS, PushSettings::class.java)

    /**
     * Returned as raw text; this class does not parse it.
     */
    fun getUserAccountConfig(): String? = getValue(KEY_USER_ACCOUNT_CONFIG)

    /**
     * The getter parses the JSON on every read, so a caller that needs the value more than once
     * should keep the returned instance.
     */
    val reLoginCampaign: ReLoginCampaign?
        get() = getObject(KEY_RE_LOGIN_CAMPAIGN, ReLoginCampaign::class.java)

    val paywallCampaignID: String?
        get() = getValue(KEY_PAYWALL_CAMPAIGN_ID)

    val androidPaywallKey: String?
        get() = getValue(KEY_ANDROID_PAYWALL_KEY)

    val paywallAppID: String?
        get() = getValue(KEY_PAYWALL_APP_ID)

    val androidPaywallSecret: String?
        get() = getValue(KEY_ANDROID_PAYWALL_SECRET)

    /**
     * "1" turns the paywall off.
     */
    val paywallDisabledStatus: String?
        get() = getValue(KEY_PAYWALL_DISABLED_STATUS)

    /**
     * The Piano configuration strings (JSON texts that the Piano module parses itself).
     */
    val pianoFBConfigString: String?
        get() = getValue(KEY_PIANO_FB_CONFIG)

    val pianoOIDCConfigString: String?
        get() = getValue(KEY_PIANO_OIDC_CONFIG)

    /**
     * Returned as text, although it names a map; whoever reads it must decode it.
     */
    val pianoTermIdToProductIdMap: String?
        get() = getValue(KEY_PIANO_TERM_ID_TO_PRODUCT_ID_MAP)

    val pianoAdditionalCss: String?
        get() = getValue(KEY_PIANO_ADDITIONAL_CSS)

    val tokenAlwaysRefreshStatus: String?
        get() = getValue(KEY_TOKEN_ALWAYS_REFRESH_STATUS)

    /**
     * The lowest app version code that may still run; an older app must be updated. Null (or not
     * a number) asks for no update.
     */
    val androidForceUpdateVersion: Int?
        get() = getValue(KEY_ANDROID_FORCE_UPDATE_VERSION)?.toIntOrNull()

    /**
     * Both a missing key and an empty value give null. For example, "" gives null, but " " (a
     * single space) is not empty and is returned unchanged.
     */
    private fun getValue(key: String): String? =
        firebaseRemoteConfigManager.getParameterByKey(key)?.takeIf { it.isNotEmpty() }

    /**
     * Parsing starts only for a non-empty value. The class token is passed because the generic T
     * is erased at run time.
     */
    private fun <T> getObject(key: String, clazz: Class<T>): T? =
        getValue(key)?.let { objectToStringConverter.fromString(it, clazz) }

    /**
     * These strings must match the parameter names in remote config exactly. Changing a string
     * breaks the lookup of its value; renaming only the Kotlin constant does not.
     */
    companion object {
        const val KEY_BASE_URL = "baseUrl"
        const val KEY_SUPPORT_URL = "supportURL"
        const val KEY_MINIMUM_ARCHIVE_DATE = "minimumArchiveDate"
        const val KEY_WEBSITE_URL = "websiteURL"
        const val KEY_HUGO = "hugo"
        const val KEY_RELATIVE_GOOGLE_APP_URL = "relativeGoogleAppURL"
        const val KEY_SHARE_CREATOR_URL = "shareCreatorURL"
        const val KEY_CONTACT_EMAIL = "contactEmail"
        const val KEY_FAQ_URL = "faqUrl"
        const val KEY_MY_ACCOUNT_LINK = "myAccountLink"
        const val KEY_TERMS_CONDITIONS_URL = "termsConditionsUrl"
        const val KEY_PRIVACY_POLICY_URL = "privacyPolicyUrl"
        const val KEY_REGISTER_URL = "registerUrl"
        const val KEY_PUSH_SETTINGS = "pushSettings"
        const val KEY_USER_ACCOUNT_CONFIG = "userAccountConfig"
        const val KEY_RE_LOGIN_CAMPAIGN = "reLoginCampaign"
        const val KEY_PAYWALL_CAMPAIGN_ID = "paywallCampaignID"
        const val KEY_ANDROID_PAYWALL_KEY = "androidPaywallKey"
        const val KEY_PAYWALL_APP_ID = "paywallAppID"
        const val KEY_ANDROID_PAYWALL_SECRET = "androidPaywallSecret"
        const val KEY_PAYWALL_DISABLED_STATUS = "paywallDisabledStatus"
        const val KEY_PIANO_FB_CONFIG = "pianoFBConfig"
        const val KEY_PIANO_OIDC_CONFIG = "pianoOIDCConfig"
        const val KEY_PIANO_TERM_ID_TO_PRODUCT_ID_MAP = "pianoTermIdToProductIdMap"
        const val KEY_PIANO_ADDITIONAL_CSS = "pianoAdditionalCss"
        const val KEY_TOKEN_ALWAYS_REFRESH_STATUS = "tokenAlwaysRefreshStatus"
        const val KEY_ANDROID_FORCE_UPDATE_VERSION = "androidForceUpdateVersion"
    }
}
