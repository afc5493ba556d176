/*
 * Resolves per-target links, names and settings, preferring remote config values over the injected
 * hardcoded target values. Several URLs are format templates whose %s slots are filled with the
 * website URL from getWebSiteURL, which itself is resolved through remote config first. The path
 * parts depend on isIGR and isStaging, which are fixed to false, so the plain "abo" and "login"
 * parts are chosen.
 */
package com.valneZa.epaper.config.targets

import ch.tdg.ePaper.R

import com.valneZa.epaper.data.models.local.ContactSupportParameters
import com.valneZa.epaper.domain.firebase.FirebaseConfigValuesProvider

import java.util.Locale

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TargetConstants @Inject constructor(
    private val firebaseConfigProvider: FirebaseConfigValuesProvider,
    private val hardcodedTargetValues: TargetHardcodedValues
)  {
    val baseColorDarkness: Int
        get() = R.color.base_color_darkness

    /**
     * This is the only nullable result, because both the remote value and the hardcoded default
     * may be null.
     */
    fun getSupportURL(): String? = firebaseConfigProvider.getSupportURL() ?: hardcodedTargetValues.getSupportLink()

    fun getMinimumArchiveDate(): String = firebaseConfigProvider.getMinimumArchiveDate() ?: hardcodedTargetValues.getMinimumArchiveDate()

    fun getWebSiteURL(): String = firebaseConfigProvider.getWebsiteURL() ?: hardcodedTargetValues.getWebSiteURL()

    fun getCurrentNewsPaperName(): String = firebaseConfigProvider.getHugo() ?: hardcodedTargetValues.getCurrentNewsPaperName()

    val isIGR: Boolean
        get() = false

    val isStaging: Boolean
        get() = false

    fun getNewsAppGooglePlayURL(): String = firebaseConfigProvider.getRelativeGoogleAppURL() ?: hardcodedTargetValues.getNewsAppPlayStoreURL()

    fun getShareBaseUrl(): String = firebaseConfigProvider.getShareCreatorURL() ?: hardcodedTargetValues.getShareBaseURL()

    fun getContactEmailAddress(): ContactSupportParameters = firebaseConfigProvider.getContactEmail() ?: hardcodedTargetValues.getContactSupportParameters()

    fun getFAQURL(): String {
        return String.format(firebaseConfigProvider.getFAQUrl() ?: FAQ_URL, getWebSiteURL())
    }

    fun getCurrentLocale(): Locale = hardcodedTargetValues.getLocale()

    fun getMyAccountURL(): String {
        return String.format(
            firebaseConfigProvider.getMyAccountLink() ?: MY_ACCOUNT,
            getWebSiteURL()
        )
    }

    fun getTermsConditionsUrl(): String {
        return String.format(
            firebaseConfigProvider.getTermsConditionsUrl() ?: TERMS_URL,
            getWebSiteURL()
        )
    }

    fun getPrivacyPolicyUrl(): String {
        return String.format(
            firebaseConfigProvider.getPrivacyPolicyUrl() ?: PRIVACY_POLICY_URL,
            getWebSiteURL()
        )
    }

    /**
     * Pushes count as possible whenever remote config returns any push settings at all.
     */
    fun isAppCanReceivePushes(): Boolean = firebaseConfigProvider.getPushSettings() != null


    /**
     * With isIGR and isStaging both false, this returns "abo".
     */
    private fun getAboPathPart(): String {
        return if (!isIGR && !isStaging) ABO_PATH_PART else ABO_IGR_PATH_PART
    }

    private fun getLoginPathPart(): String {
        return if (!isIGR && !isStaging) LOGIN_PATH_PART else LOGIN_IGR_PATH_PART
    }

    fun getRegisterURL(trackingId: String): String {
        return String.format(
            firebaseConfigProvider.getRegisterUrl() ?: REGISTER_NO_ACTIVATE,
            getLoginPathPart(),
            getWebSiteURL(),
            trackingId
        )
    }

    fun getActivateAccountURL(): String {
        return String.format(
            ACTIVATE_ACCOUNT_URL,
            getAboPathPart(),
            getWebSiteURL()
        )
    }
    /**
     * This URL is built like the activation link, with the same "abo" prefix and the website URL.
     */
    fun getForgotPasswordURL(): String {
        return String.format(
            FORGOT_PASSWORD_URL,
            getAboPathPart(),
            getWebSiteURL()
        )
    }

    companion object {
        val ABO_PATH_PART: String = "abo"
        val ABO_IGR_PATH_PART: String = "abo-igr"
        val LOGIN_PATH_PART: String = "login"
        val LOGIN_IGR_PATH_PART: String = "login-igr"

        /**
         * Each %s here is filled by String.format in the methods above, with arguments in the
         * order they pass them.
         */
        val PRIVACY_POLICY_URL: String = "https://abo.%s/tamstorefront/privacy-policy/register"
        val TERMS_URL: String = "https://abo.%s/tamstorefront/terms-conditions/register"
        val FAQ_URL: String = "https://abo.%s/tamstorefront/faq"
        val FORGOT_PASSWORD_URL: String = "https://%s.%s/tamstorefront/login/pw/request"
        val ACTIVATE_ACCOUNT_URL: String = "https://%s.%s/tamstorefront/activate?iframe=false"

        val REGISTER_NO_ACTIVATE: String = "https://%s.%s/register/email?origin=app&creid=%s"
        val MY_ACCOUNT: String = "https://shop.%s/my-account"
        val SHARE_BASE_URL: String = "https://epaper.newspaper.example/index.cfm/epaper/1.0/share/getSignedLink/s"
    }

}
