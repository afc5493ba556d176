/*
 * Requests Piano Composer experiences for a list of tags, sending the entitlement's custom
 * variables, a dark-mode flag and an optional referrer with each request. The Composer singleton
 * is set up from the remote-config aid at construction and is retried on each request if it is
 * still missing. An OIDC listener keeps the Composer user token in step with login state.
 * executeWithTags either fetches at once or waits for entitlement loading through a one-shot
 * listener. Composer events go to logging helpers, and show-template events go to the caller
 * unless overlays are disabled.
 */
package ch.valneza.unity.piano.domain.piano

import android.content.Context

import ch.valneza.unity.piano.api.PianoAppStatusListener
import ch.valneza.unity.piano.config.PianoApiType
import ch.valneza.unity.piano.config.PianoConfigParameters
import ch.valneza.unity.piano.data.PianoRemoteConfigParametersProvider
import ch.valneza.unity.piano.domain.entitlement.PianoEntitlementController
import ch.valneza.unity.piano.domain.events.PianoEventsLogger
import ch.valneza.unity.piano.domain.oidc.OIDCLoginController
import ch.valneza.unity.piano.domain.oidc.OIDCLoginStateListener
import ch.valneza.unity.piano.misc.TokenAlwaysRefreshUtils
import ch.valneza.unity.piano.model.composer.PianoPurchaseTrackingModel
import ch.valneza.unity.piano.model.entitlement.EntitlementLoadingParameters

import io.piano.android.composer.Composer
import io.piano.android.composer.ComposerException
import io.piano.android.composer.listeners.EventTypeListener
import io.piano.android.composer.listeners.MeterListener
import io.piano.android.composer.listeners.NonSiteListener
import io.piano.android.composer.listeners.ShowTemplateListener
import io.piano.android.composer.listeners.UserSegmentListener
import io.piano.android.composer.model.Event
import io.piano.android.composer.model.ExperienceRequest
import io.piano.android.composer.model.events.EventType
import io.piano.android.composer.model.events.Meter
import io.piano.android.composer.model.events.NonSite
import io.piano.android.composer.model.events.ShowTemplate
import io.piano.android.composer.model.events.UserSegment

import timber.log.Timber

class PianoComposeController(
    private val context: Context,
    private val remoteConfigParametersProvider: PianoRemoteConfigParametersProvider,
    private val pianoConfigParameters: PianoConfigParameters,
    internal val pianoEntitlementController: PianoEntitlementController,
    private val pianoEventsLogger: PianoEventsLogger,
    private val pianoPurchaseTracker: PianoPurchaseTracker,
    private val pianoAppStatusListener: PianoAppStatusListener,
    private val oidcLoginController: OIDCLoginController,
    private val pianoRemoteConfigParametersProvider: PianoRemoteConfigParametersProvider
) {

    /**
     * Stays null until initComposer finds an aid; every Composer call uses ?. so nothing is sent
     * while it is null.
     */
    private var composer: Composer? = null
    /**
     * Holds the aid last read by initComposer, including null when remote config has none.
     */
    var aid: String? = null

    /**
     * hasEmailVerified falls back to an empty string when the entitlement or its variable is
     * missing, and isPremium becomes "true" or "false" from the tags. Any throw from the check
     * yields false, which makes executeWithTags fetch straight away instead of reloading the
     * entitlement.
     */
    private fun checkTokenAlwaysRefresh(tags: List<String>?): Boolean {
        val hasEmailVerified: String = pianoEntitlementController.entitlement?.customVars?.get("hasEmailVerified") ?: ""
        Timber.d("premium to string ${tags?.contains("premium") == true}")
        val isPremium = (tags?.contains("premium") == true).toString()
        val tokenAlwaysRefreshStatus = remoteConfigParametersProvider.tokenAlwaysRefreshStatus
        Timber.d("check status to string $tokenAlwaysRefreshStatus $hasEmailVerified $isPremium")
        return try {
            TokenAlwaysRefreshUtils.checkTokenAlwaysRefreshStatus(
                tokenAlwaysRefreshStatus,
                hasEmailVerified,
                isPremium
            )
        } catch (t: Throwable) {
            Timber.e(t)
            false
        }
    }

    /**
     * initComposer runs first so the token updates triggered by login and logout find a composer
     * to update; both events re-evaluate the token the same way.
     */
    init {
        initComposer()
        oidcLoginController.addLoginStateListener(object : OIDCLoginStateListener {
            override fun onOIDCLogin() {
                updateUserToken()
            }

            override fun onOIDCLogout() {
                updateUserToken()
            }
        })
    }

    // Runs the request once the entitlement loading has finished, then unregisters itself.
    private fun postponeExecuteWithTagsEvent(
        tags: List<String>?,
        loadingParameters: EntitlementLoadingParameters,
        callback: (Event<ShowTemplate>) -> Unit,
        errorCallback: ((ComposerException) -> Unit)? = null,
        isWithTokenRefreshConditionCheck: Boolean = true
    ) {
        // An object expression is used instead of a lambda so that this refers to the listener
        // itself and it can unregister after its first call. The loaded flag is ignored. When the
        // check flag is true, executeWithTags runs again and may wait or reload again; when it is
        // false, the fetch happens directly.
        val listener = object : (Boolean) -> Unit {
            override fun invoke(loaded: Boolean) {
                if (isWithTokenRefreshConditionCheck) {
                    executeWithTags(tags, loadingParameters, callback, errorCallback)
                } else {
                    fetchExperience(tags, callback, errorCallback)
                }
                pianoEntitlementController.removeEntitlementLoadingListener(this)
            }
        }
        pianoEntitlementController.addEntitlementLoadingListener(listener)
    }

    private fun createEventListeners(
        callback: (Event<ShowTemplate>) -> Unit
    ): List<EventTypeListener<out EventType>> {
        return listOf(
            UserSegmentListener { event -> logUserSegmentEvent(event) },
            MeterListener { event -> logMeterEvent(event) },
            ShowTemplateListener { event ->
                showTemplateListener(this, callback, event)
            },
            NonSiteListener { event -> logNoSiteEvent(event) }
        )
    }

    private fun initComposer() {
        val aid = remoteConfigParametersProvider.aid
        this.aid = aid

        // With no aid nothing is initialised, and executeWithTags retries on its next call.
        if (aid != null) {
            val endpoint = if (pianoConfigParameters.pianoApiType == PianoApiType.sandbox) {
                Composer.Endpoint.SANDBOX
            } else {
                Composer.Endpoint.PRODUCTION
            }
            Composer.init(context, aid, endpoint)
            composer = Composer.getInstance()

            updateUserToken()
        }
    }

    /**
     * The id token is sent only when OIDC is active in remote config and the user is logged in. In
     * every other case, including a missing refresh token, the token is set to null, so logging
     * out clears it.
     */
    private fun updateUserToken() {
        val isOIDCActive: Boolean = pianoRemoteConfigParametersProvider.isOIDCActive()
        if(isOIDCActive && oidcLoginController.isUserLoggedIn) {
            composer?.userToken(oidcLoginController.oidcRefreshToken?.idToken)
        } else {
            composer?.userToken(null)
        }
    }

    private fun fetchExperience(
        tags: List<String>?,
        callback: (Event<ShowTemplate>) -> Unit,
        errorCallback: ((ComposerException) -> Unit)? = null
    ) {
        val experienceRequestBuilder = ExperienceRequest.Builder()
            .debug(false)
            .apply {
                if (tags != null) {
                    tags(tags)
                }
            }
        val darkMode: String = pianoAppStatusListener.isDarkModeEnabled.toString()
        val mutableMapOf: MutableMap<String, String> = mutableMapOf()
        // Custom variables are set only when the entitlement has them, and only then is
        // hasDarkMode added; it overrides an entitlement key of the same name. For example,
        // {"hasEmailVerified":"true"} with dark mode on is sent as
        // {"hasEmailVerified":"true","hasDarkMode":"true"}.
        pianoEntitlementController.entitlement?.customVars?.let {
            Timber.d("entitlement mutable map ${it.toMutableMap()}")
            mutableMapOf.putAll(it)
            mutableMapOf["hasDarkMode"] = darkMode
            experienceRequestBuilder.setCustomVariables(mutableMapOf.toMutableMap())
        }

        // A referer is added only when both the config and its referrer are non-null.
        remoteConfigParametersProvider.pianoFBConfig?.apply {
            val currentReferrer = referrer
            currentReferrer?.let { experienceRequestBuilder.referer(it) }
        }
        val eventListeners = createEventListeners(callback)
        // Failures go to handleError. Results arrive only through the event listeners built above.
        composer?.getExperience(experienceRequestBuilder.build(), eventListeners) { ex ->
            handleError(errorCallback, ex)
        }
    }

    fun executeWithTags(
        tags: List<String>? = null,
        loadingParameters: EntitlementLoadingParameters,
        callback: (Event<ShowTemplate>) -> Unit,
        errorCallback: ((ComposerException) -> Unit)? = null
    ) {
        // If there is still no aid after the retry, the method returns and neither callback is
        // ever invoked.
        if (composer == null) {
            initComposer()
        }
        if (composer == null) return

        when {
            // When nothing is loading and the refresh check is false, the fetch runs now. When the
            // check is true, a postponed fetch without the check is registered before
            // loadEntitlement starts, so the finishing notification has a listener and the check
            // is not repeated. While loading is in progress, the request waits and then re-enters
            // executeWithTags with the check.
            !pianoEntitlementController.isContentIsLoading -> if (!checkTokenAlwaysRefresh(tags)) {
                fetchExperience(tags, callback, errorCallback)
            } else {
                postponeExecuteWithTagsEvent(tags, loadingParameters, callback, errorCallback, false)
                pianoEntitlementController.loadEntitlement(loadingParameters)
            }
            else -> {
                postponeExecuteWithTagsEvent(tags, loadingParameters, callback, errorCallback, true)
            }
        }

    }

    /**
     * Nothing happens, and successCallback is not called, when the model is null or remote config
     * has no aid. The aid is read fresh from remote config, not from the aid field.
     */
    fun trackPurchase(model: PianoPurchaseTrackingModel? = null, successCallback: (() -> Unit)?) {
        if (model != null) {
            val aid: String? = remoteConfigParametersProvider.aid
            if (aid != null) {
                pianoPurchaseTracker.trackPurchase(aid, model, successCallback)
            }
        }
    }

    companion object {
        /**
         * The stack trace is printed even when no errorCallback was given.
         */
        private fun handleError(errorCallback: ((ComposerException) -> Unit)?, ex: ComposerException) {
            ex.printStackTrace()
            errorCallback?.invoke(ex)
        }

        private fun logNoSiteEvent(event: Event<NonSite>) {
            val (eventModuleParams, eventExecutionContext) = event
            Timber.d("no site listener $eventModuleParams")
        }

        /**
         * When disableOverlays is true, the event is dropped: the caller's callback is not run and
         * no overlay is logged. Otherwise the callback runs first, then the template id is
         * reported to the events logger.
         */
        private fun showTemplateListener(
            controller: PianoComposeController,
            callback: (Event<ShowTemplate>) -> Unit,
            event: Event<ShowTemplate>
        ) {
            val config = controller.remoteConfigParametersProvider.currentPianoFBConfigInfo
            if (config?.disableOverlays == true) {
                Timber.d("ShowTemplate ignore event $event")
            } else {
                Timber.d("ShowTemplate listener $event")
                callback.invoke(event)
                controller.pianoEventsLogger.onPianoOverlayShown(event.eventData.templateId)
            }
        }

        private fun logMeterEvent(event: Event<Meter>) {
            Timber.d("meter listener ${event.eventData}")
        }

        private fun logUserSegmentEvent(event: Event<UserSegment>) {
            val (eventModuleParams, eventExecutionContext, eventData) = event
        }
    }

}
