/*
 * Wraps the paywall connector SDK to log users in and out, register the device and revalidate the
 * stored session, and mirrors the resulting user and session id into PaywallPreferences. Each SDK
 * callback call becomes a suspend function through suspendCoroutine, which resumes once with
 * either a result or a fallback ("", null or false) on cancel, failure or PreferencesException, so
 * callers get no exception from these calls. The shared state is paywallUser and sessionId; both
 * are loaded from preferences at construction, and within this class they change only through
 * storeSession, logout and updateSessionId, which also persists the id and notifies
 * sessionIdChangeListener. Construction order matters: apiUrl is picked before the connector is
 * built, because createSettings reads it. On each application resume the manager may re-register
 * or revalidate, depending on paywallLoginStatusProvider.
 */
package com.valneZa.epaper.domain.account.paywall

import android.content.Context
import ch.tcs.android.misc.controllers.ApplicationStateController
import com.celeraone.connector.sdk.C1Connector
import com.celeraone.connector.sdk.datamodel.Session
import com.celeraone.connector.sdk.datamodel.responses.C1ConnectorGetLoginTicketResponse
import com.celeraone.connector.sdk.datamodel.responses.C1ConnectorSessionResponse
import com.celeraone.connector.sdk.datamodel.responses.C1ConnectorTrackingIdResponse
import com.celeraone.connector.sdk.exception.PreferencesException
import com.celeraone.connector.sdk.model.C1ConnectorSettings
import com.celeraone.connector.sdk.model.entity.ManagerEntity
import com.celeraone.connector.sdk.remoting.ApiResponseStatus
import com.celeraone.connector.sdk.remoting.WebServiceCallback
import com.celeraone.connector.sdk.remoting.WebServiceException
import com.valneZa.epaper.data.models.local.PaywallUser
import com.valneZa.epaper.domain.firebase.FirebaseConfigValuesProvider
import com.valneZa.epaper.misc.controllers.ActivityStateListener
import com.valneZa.epaper.misc.coroutines.AppExecutors
import com.valneZa.epaper.misc.extensions.launchSilent
import com.valneZa.epaper.misc.helpers.L
import com.valneZa.epaper.misc.helpers.Strings
import com.valneZa.epaper.misc.preferences.CustomPreferences
import com.valneZa.epaper.misc.preferences.PaywallPreferences
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

@Singleton
class PaywallSDKManager @Inject constructor(
    private val context: Context,
    applicationStateController: ApplicationStateController,
    private val paywallPreferences: PaywallPreferences,
    private val paywallCredentialsProvider: PaywallCredentialsProvider,
    private val firebaseConfigValuesProvider: FirebaseConfigValuesProvider,
    private val appExecutors: AppExecutors,
    private val customPreferences: CustomPreferences
) {

    /**
     * Invoked only when updateSessionId receives a value different from the current one, and it is
     * passed the new id; an empty string means the session was cleared.
     */
    var sessionIdChangeListener: ((sessionId: String) -> Unit)? = null
    /**
     * Read on every application resume. While it is null, resume triggers neither device
     * registration nor a session refresh.
     */
    var paywallLoginStatusProvider: PaywallLoginStatusProvider? = null

    private val connector: C1Connector
    /**
     * Both start from persisted values so a login survives restarts. isUserLoggedIn looks at
     * sessionId alone, not at paywallUser.
     */
    var paywallUser = paywallPreferences.getPaywallUser()
    var sessionId = paywallPreferences.getSessionId()

    /**
     * Parses the remote config value, and anything missing or non-numeric counts as 0. For
     * example, "1" gives 1 == PAYWALL_DISABLE, so the result is true; "abc" throws
     * NumberFormatException and becomes 0, so false; null, "" and "2" are all false.
     */
    val isPaywallDisabled: Boolean
        get() {
            val disabledStatus = firebaseConfigValuesProvider.paywallDisabledStatus
            val asInt = if (disabledStatus.isNullOrEmpty()) {
                DEFAULT_PAYWALL_VALUE_DISABLE
            } else {
                try {
                    disabledStatus.toInt()
                } catch (e: NumberFormatException) {
                    DEFAULT_PAYWALL_VALUE_DISABLE
                }
            }
            return asInt == PAYWALL_DISABLE
        }

    val isUserLoggedIn: Boolean
        get() = sessionId.isNotEmpty()

    /**
     * Empty string while the device has no tracking id. registerDevice uses the connector's own
     * nullable value instead.
     */
    val trackingId: String
        get() = connector.trackingId ?: ""

    init {
        // apiUrl has to be assigned before the connector is created, because createSettings copies
        // it into both base URLs.
        apiUrl = when (customPreferences.isUseStagingApi) {
            true -> "https://staging.paywall.example/cre-1.0/api"
            false -> "https://api.paywall.example/cre-1.0/api"
        }
        connector = C1Connector(context, createSettings())
        try {
            // A PreferencesException here is only logged, and construction continues with the same
            // connector.
            connector.enableNetworkSecurityHeader(true)
        } catch (e: PreferencesException) {
            L.e("Preference exception please check service key and Secret")
        }

        applicationStateController.addActivityStateListener(object : ActivityStateListener {
            override fun onApplicationResume() {
                // Registration or refresh runs only when a provider is set and reports login as
                // disabled.
                if (paywallLoginStatusProvider != null && paywallLoginStatusProvider!!.isPaywallLoginDisabled()) {
                    //reactivate paywallRegister only if disabled.
                    registerDevice()
                }
            }
        })
    }


    /**
     * Runs in a coroutine on the UI context. It fetches a login ticket and then creates the global
     * session, so two network calls happen in sequence.
     */
    fun loginUser(login: String, password: String, callback: (user: PaywallUser?) -> Unit) {
        launchSilent(appExecutors.uiContext) {
            val loginTicket = createLoginTicket()
            // createLoginTicket returns "" rather than null on cancel, failure, a non-OK status or
            // PreferencesException, so this emptiness check is what skips authentication.
            loginTicket?.let {
                if (it.isNotEmpty()) {
                    val session = authSession(login, password)
                    storeSession(session)
                }
            }
            // The callback always gets the current field. If the ticket or authentication fails,
            // storeSession is given null or never called, so this may be a previously stored user
            // or null.
            callback(paywallUser)
        }
    }

    /**
     * Resolves to the session only on ApiResponseStatus.OK. Cancel, failure, any other status and
     * PreferencesException all resolve to null.
     */
    private suspend fun authSession(login: String, password: String): Session? {
        return suspendCoroutine {
            try {
                connector.createGlobalSession(
                    login,
                    password,
                    true,
                    object : WebServiceCallback<C1ConnectorSessionResponse> {
                        override fun onCancel() {
                            it.resume(null)
                        }

                        override fun onFailure(exception: Exception?) {
                            L.d("auth Session exception ${exception?.message}")
                            it.resume(null)
                        }

                        override fun onSuccess(
                            status: ApiResponseStatus?,
                            response: C1ConnectorSessionResponse?
                        ) {
                            if (status == ApiResponseStatus.OK)
                                it.resume(response?.session)
                            else it.resume(null)
                        }
                    })
            } catch (e: PreferencesException) {
                L.printStackTrace(e)
                it.resume(null)
            }

        }
    }

    private suspend fun createLoginTicket(): String? {
        return suspendCoroutine {
            try {
                connector.createLoginTicket(object :
                    WebServiceCallback<C1ConnectorGetLoginTicketResponse> {
                    override fun onCancel() {
                        it.resume("")
                    }

                    override fun onFailure(exception: Exception?) {
                        L.d("createLoginTicket exception ${exception?.message}")
                        it.resume("")
                    }

                    override fun onSuccess(
                        status: ApiResponseStatus?,
                        response: C1ConnectorGetLoginTicketResponse?
                    ) {
                        if (status == ApiResponseStatus.OK)
                            it.resume(response!!.login_ticket)
                        else
                            it.resume("")
                    }

                })
            } catch (e: PreferencesException) {
                it.resume("")
            }
        }
    }

    /**
     * User and session id are cleared locally no matter how the terminate request ends, because
     * its Boolean result is not read.
     */
    fun logout() {
        launchSilent(appExecutors.uiContext){
            launchSilent(appExecutors.ioContext){ modifyStatus(ManagerEntity.SessionState.TERMINATE) }
            paywallUser = null
            paywallPreferences.saveUser(paywallUser)
            // Persists the empty id and notifies the listener, but only if a session id was set
            // before.
            updateSessionId("")
        }

    }

    /**
     * Resolves true for any onSuccess status and false on cancel, failure or PreferencesException.
     * The status argument is not passed to the connector.
     */
    private suspend fun modifyStatus(status: ManagerEntity.SessionState): Boolean {
        return suspendCoroutine {
            try {
                connector.terminateGlobalSession(object : WebServiceCallback<Void> {
                    override fun onCancel() {
                        it.resume(false)
                    }

                    override fun onFailure(exception: Exception?) {
                        L.d("terminateGlobalSession exception ${exception?.message}")
                        it.resume(false)
                    }

                    override fun onSuccess(status: ApiResponseStatus?, response: Void?) {
                        it.resume(true)
                    }
                })
            } catch (e: PreferencesException) {
                L.printStackTrace(e)
                it.resume(false)
            }
        }
    }


    /**
     * Does nothing while the paywall is disabled by remote config. A device that already has a
     * tracking id gets its session revalidated, and otherwise a registration request is sent.
     */
    private fun registerDevice() {
        launchSilent(appExecutors.uiContext) {
            if (isPaywallDisabled) {
                //if true registration disabled
                return@launchSilent
            }

            if (connector.trackingId != null) {
                L.d("registerDevice ${connector.trackingId}")
                refreshSession()
                return@launchSilent
            }
            registerDeviceRequest()
        }
    }

    /**
     * Resolves to the tracking id, or "" when the response or its id is null, or on cancel,
     * failure or PreferencesException.
     */
    private suspend fun registerDeviceRequest(): String {
        return suspendCoroutine {
            try {
                connector.registerDeviceForService(paywallCredentialsProvider.servicesId, paywallCredentialsProvider.campaignId, object: WebServiceCallback<C1ConnectorTrackingIdResponse>{
                    override fun onCancel() {
                        it.resume("")
                    }

                    override fun onFailure(exception: Exception?) {
                        L.d("registerDeviceRequest exception ${exception?.message}")
                        it.resume("")
                    }

                    override fun onSuccess(
                        status: ApiResponseStatus?,
                        response: C1ConnectorTrackingIdResponse?
                    ) {
                        it.resume(response?.tracking_id ?: "")
                    }
                })
            }catch (e: PreferencesException){
                it.resume("")
                L.d("registerDevice failed exection ${e.message}")
            }
        }
    }

    /**
     * A null session leaves paywallUser and sessionId untouched. Missing master data or user
     * fields become "", so the stored user never holds nulls.
     */
    private fun storeSession(session: Session?) {
        if (session == null) return
        try {
            val firstName = session.masterdata?.first_name ?: ""
            val lastName = session.masterdata?.last_name ?: ""
            val userId = session.user?.id ?: ""
            val login = session.user?.login ?: ""
            val user = PaywallUser(firstName, lastName, userId, login)

            paywallUser = user
            paywallPreferences.saveUser(paywallUser)
            // The user is saved before the session id, so a listener that reacts to the id change
            // can read the new paywallUser.
            updateSessionId(session.id)
        } catch (t: Throwable) {
            L.printStackTrace(t)
        }

    }

    /**
     * Asks the connector to validate the current global session. It resolves to the refreshed
     * session on OK, and to null otherwise.
     */
    private suspend fun sessionServiceTicket(): Session? {
        return suspendCoroutine {
            try {
                connector.validateGlobalSession(object :
                    WebServiceCallback<C1ConnectorSessionResponse> {
                    override fun onCancel() {
                        it.resume(null)
                    }

                    override fun onFailure(exception: Exception?) {
                        L.d("sessionServiceTicket exception ${exception?.message}")
                        // Only a WebServiceException with status 404 clears the local session id.
                        // Other failures keep it, so the user stays logged in locally.
                        handleSessionTicketError(exception)
                        it.resume(null)
                    }

                    override fun onSuccess(
                        status: ApiResponseStatus?,
                        response: C1ConnectorSessionResponse?
                    ) {
                        if (status == ApiResponseStatus.OK)
                            it.resume(response?.session)
                        else it.resume(null)
                    }

                })
            } catch (e: PreferencesException) {
                it.resume(null)
            }
        }
    }

    private fun handleSessionTicketError(exception: Exception?) {
        if (exception is WebServiceException) {
            if (exception.status == 404)
                updateSessionId("")
        }
    }

    /**
     * The same URL serves as both the API and the CIP base URL, and the services id is also used
     * as the store id.
     */
    private fun createSettings(): C1ConnectorSettings {
        val settings = C1ConnectorSettings()
        settings.apiBaseUrl = apiUrl
        settings.cipBaseUrl = apiUrl
        settings.clientKey = paywallCredentialsProvider.key
        settings.clientSecret = paywallCredentialsProvider.secret
        settings.origin = "app"
        settings.ip = "0.0.0.0"
        settings.storeId = paywallCredentialsProvider.servicesId
        return settings
    }

    /**
     * Compares before writing. For example, calling it with "" when sessionId is already "" saves
     * nothing and does not invoke the listener.
     */
    private fun updateSessionId(value: String) {
        if (sessionId != value) {
            sessionId = value
            paywallPreferences.saveSessionId(sessionId)
            if (sessionIdChangeListener != null) sessionIdChangeListener!!.invoke(sessionId)
        }
    }

    /**
     * Skips the refresh when no session is stored. If the connector has no global session token,
     * the local id is cleared without a network call; otherwise the session is validated and its
     * data stored.
     */
    private fun refreshSession() {
        launchSilent(appExecutors.uiContext) {
            if (sessionId.isEmpty()) return@launchSilent
            if (Strings.isEmpty(connector.globalSessionToken)) {
                updateSessionId("")
                return@launchSilent
            }
            val session = sessionServiceTicket()
            storeSession(session)
        }

    }

    /**
     * Set through paywallLoginStatusProvider. Its answer decides whether application resume
     * triggers registerDevice.
     */
    interface PaywallLoginStatusProvider {
        fun isPaywallLoginDisabled(): Boolean
    }

    companion object {
        /**
         * The fallback value used when the remote config is missing or unparsable. Only the value
         * 1 (PAYWALL_DISABLE) disables the paywall.
         */
        const val DEFAULT_PAYWALL_VALUE_DISABLE = 0
        const val PAYWALL_DISABLE = 1
        private var apiUrl = "https://api.paywall.example/cre-1.0/api"
    }

}
