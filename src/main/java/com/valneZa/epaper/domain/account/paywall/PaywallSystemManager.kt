/*
 * Decides which paywall system is active, whether login uses OIDC and which auth type applies,
 * from the Piano remote config and preference overrides. It passes OIDC URL requests on to
 * OIDCParametersProvider. On construction it hooks PaywallSDKManager so that the SDK treats its
 * paywall login as disabled whenever OIDC login is on.
 */
package com.valneZa.epaper.domain.account.paywall

import ch.valneza.unity.piano.data.PianoRemoteConfigParametersProvider
import ch.valneza.unity.piano.domain.oidc.OIDCParametersProvider
import ch.valneza.unity.piano.model.config.OIDCLoginConfig

import com.valneZa.epaper.config.PaywallType
import com.valneZa.epaper.config.network.AuthType
import com.valneZa.epaper.misc.preferences.CustomPreferences

import javax.inject.Inject
import javax.inject.Singleton

import timber.log.Timber

@Singleton
class PaywallSystemManager @Inject constructor(
    private val pianoRemoteConfigParametersProvider: PianoRemoteConfigParametersProvider,
    private val customPreferences: CustomPreferences,
    private val oidcParametersProvider: OIDCParametersProvider,
    private val paywallSDKManager: PaywallSDKManager
) {


    fun getOIDCConfig(): OIDCLoginConfig? = pianoRemoteConfigParametersProvider.currentOIDCLoginConfig

    fun getOIDCLoginUrl(reLoginEmail: String? = null) = oidcParametersProvider.getOIDCLoginUrl(reLoginEmail)
    fun getOIDCLogoutUrl() = oidcParametersProvider.getOIDCLogoutUrl()

    fun getOIDCRegistrationURL() = oidcParametersProvider.getOIDCRegistrationUrl()

    /**
     * isPianoForceOverlays wins over the config. Otherwise a null or disabled Piano config gives
     * PAYWALL_OLD and an enabled one gives PIANO.
     */
    val currentPaywallType get() :PaywallType {
        Timber.d("provider ${pianoRemoteConfigParametersProvider.currentPianoFBConfigInfo}")

        if(customPreferences.isPianoForceOverlays)
            return PaywallType.PIANO

        val configInfo = pianoRemoteConfigParametersProvider.currentPianoFBConfigInfo
        if(configInfo == null || !configInfo.enabled)
            return PaywallType.PAYWALL_OLD
        return PaywallType.PIANO
    }

    val isC1PaywallOverlayActive: Boolean
        get() = currentPaywallType == PaywallType.PAYWALL_OLD

    /**
     * isPianoForceLogin forces true. A null config or a null useOIDCLoginFlow counts as false.
     */
    fun isOIDCLogin() :Boolean {
        if(customPreferences.isPianoForceLogin)
            return true
        return getOIDCConfig()?.useOIDCLoginFlow == true
    }
    /**
     * False whenever the Piano config is null or disabled, because currentAuthType is then null.
     * isPianoForceOverlays is not checked here.
     */
    fun isTAMTokenAuthType() = currentAuthType == AuthType.TAM_TOKEN.name

    fun shouldSendPurchaseInfo() = oidcParametersProvider.shouldSendPurchaseInfo() ?: false

    private val currentAuthType get() :String? {
       val configInfo = pianoRemoteConfigParametersProvider.currentPianoFBConfigInfo
        if(configInfo == null || !configInfo.enabled)
            return null
        return configInfo.authType
    }

    /**
     * Each isPaywallLoginDisabled call runs isOIDCLogin again, so later config or preference
     * changes take effect without registering again.
     */
    init {
        paywallSDKManager.paywallLoginStatusProvider = object : PaywallSDKManager.PaywallLoginStatusProvider {
            override fun isPaywallLoginDisabled(): Boolean {
                return isOIDCLogin()
            }
        }
    }
}
