package com.valneZa.epaper.domain.dynamiclinks

import android.app.Activity
import android.content.Intent
import ch.valneza.unity.piano.api.Piano
import ch.valneza.unity.piano.domain.oidc.OIDCLoginController
import ch.valneza.unity.piano.domain.oidc.OIDCParametersProvider
import com.valneZa.epaper.domain.account.paywall.PaywallSystemManager
import com.valneZa.epaper.misc.helpers.L
import com.valneZa.epaper.misc.utils.DateFormatUtils
import com.valneZa.epaper.misc.utils.DialogUtils
import java.text.ParseException
import javax.inject.Inject

/**
 * The links the main screen is opened with: the OIDC login redirect (its code is exchanged when
 * its state is the one the login was started with; a refused one shows the login error), the OIDC
 * logout redirect, and a link to the edition of a day ("date", yyyy-MM-dd, and "page").
 */
class DynamicLinksHandler @Inject constructor(
    private val activity: Activity,
    private val singleEditionLoadingController: SingleEditionLoadingController,
    private val dateFormatUtils: DateFormatUtils,
    private val paywallSystemManager: PaywallSystemManager,
    private val oidcLoginController: OIDCLoginController
) {

    fun handleIntent(intent: Intent?) {
        val uri = intent?.data ?: return
        val code = uri.getQueryParameter("code")
        val date = uri.getQueryParameter("date")
        when {
            code != null && paywallSystemManager.isOIDCLogin() -> {
                if (uri.getQueryParameter("state") == OIDCParametersProvider.getLoginState()) {
                    oidcLoginController.login(code) { if (!it) DialogUtils(activity).showWrongLoginDataDialog() }
                }
            }
            isLogoutRedirect(uri.toString()) -> oidcLoginController.logout()
            date != null -> try {
                dateFormatUtils.parseOriginalTSDate(date)
                singleEditionLoadingController.loadEdition(date, uri.getQueryParameter("page"))
            } catch (e: ParseException) {
                L.e("dynamic link without a valid date: $uri")
            }
        }
        intent.data = null
    }

    private fun isLogoutRedirect(link: String): Boolean {
        if (!paywallSystemManager.isOIDCLogin()) return false
        val logoutRedirectUri = Piano.provideRemoteConfigParameters().currentOIDCConfig?.logoutRedirectUri
        return !logoutRedirectUri.isNullOrEmpty() && link.startsWith(logoutRedirectUri)
    }
}
