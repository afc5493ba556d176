/*
 * Builds XML request bodies for API methods and picks an auth type for each call. Only the PAGES
 * method needs authentication; every other method gets NONE. The body itself comes from a
 * RequestHeaderBuilder, obtained from the injected Provider on each call.
 */
package com.valneZa.epaper.data.network.request

import com.valneZa.epaper.config.network.AuthType
import com.valneZa.epaper.config.network.EPaperAPIConstants
import com.valneZa.epaper.domain.account.AuthManager
import com.valneZa.epaper.domain.account.fuw.FuWAccountManager
import com.valneZa.epaper.domain.account.paywall.PaywallSystemManager
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

@Singleton
class EPaperAPIUtils @Inject constructor(
    private val requestHeaderBuilderProvider: Provider<RequestHeaderBuilder>,
    private val authManager: AuthManager,
    private val fuWAccountManager: FuWAccountManager,
    private val paywallSystemManager: PaywallSystemManager,
) {
    /**
     * The first matching branch wins. A TAM-token paywall system outranks subscriber status, and a
     * logged-in user who has none of the other rights falls back to TAM_C1.
     */
    private fun getAuthType(methodName: String, isUserPurchasedProduct: Boolean): AuthType {
        return if (!isAuthRequired(methodName)) AuthType.NONE else {
            // The status is read once so that both checks below see the same snapshot.
            val currentUserStatus = authManager.currentUserStatus
            when {
                isUserPurchasedProduct -> AuthType.USER_HASH
                paywallSystemManager.isTAMTokenAuthType() -> AuthType.TAM_TOKEN
                authManager.isPaywallDisabled -> AuthType.USER_HASH
                currentUserStatus.isUserSubscribed -> AuthType.USER_HASH
                fuWAccountManager.isUserHaveAccess -> AuthType.USER_HASH
                currentUserStatus.isUserLoggedIn -> AuthType.TAM_C1
                else -> AuthType.NONE
            }
        }
    }

    private fun isAuthRequired(methodName: String): Boolean {
        return methodName == EPaperAPIConstants.PAGES
    }

    /**
     * isEditionAccessible feeds the purchased-product flag, so passing true gives USER_HASH for
     * PAGES regardless of paywall state.
     */
    suspend fun buildXMLBody(name: String, parameters: Map<String, String>, isEditionAccessible: Boolean = false, targetApp: String? = null): String? {
        val info = NetworkApiMethodCallInfo(name, parameters, getAuthType(name, isEditionAccessible))
        // The builder is fetched from the Provider per call rather than held in a field.
        return requestHeaderBuilderProvider.get().createRequestBody(info)
    }
}
