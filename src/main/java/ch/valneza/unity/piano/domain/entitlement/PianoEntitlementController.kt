/*
 * Loads, caches and publishes a subscription entitlement token that arrives as a JWT.
 * loadEntitlement stores its parameters and starts a coroutine that picks a URL, fetches the
 * token, decodes and saves it in OIDCPreferences, then tells listeners on the main thread whether
 * the entitlement changed. Each new load cancels the running job. The JWT token updater gets each
 * token's expiresIn and each non-network failure, and its callback starts a new load with the last
 * stored parameters. The contentLoading flag is shared across threads and guarded by the
 * loadingListeners lock.
 */
package ch.valneza.unity.piano.domain.entitlement

import android.app.Application
import ch.valneza.unity.piano.config.PianoConfigParameters
import ch.valneza.unity.piano.config.PianoTarget
import ch.valneza.unity.piano.data.PianoRemoteConfigParametersProvider
import ch.valneza.unity.piano.data.PianoService
import ch.valneza.unity.piano.data.local.OIDCPreferences
import ch.valneza.unity.piano.domain.oidc.OIDCLoginController
import ch.valneza.unity.piano.misc.JWTUtils
import ch.valneza.unity.piano.misc.PianoLogger
import ch.valneza.unity.piano.misc.PianoObjectToStringConverter
import ch.valneza.unity.piano.model.entitlement.Entitlement
import ch.valneza.unity.piano.model.entitlement.EntitlementLoadingParameters
import ch.valneza.unity.piano.model.entitlement.EntitlementRequestParameters
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import timber.log.Timber

class PianoEntitlementController(
    private val oidcLoginController: OIDCLoginController,
    private val pianoService: PianoService,
    private val remoteConfigParametersProvider: PianoRemoteConfigParametersProvider,
    private val objectToStringConverter: PianoObjectToStringConverter,
    private val oidcPreferences: OIDCPreferences,
    private val pianoConfigParameters: PianoConfigParameters,
    private val application: Application
) {
    /**
     * Kept so the token updater can start a new load with the same inputs, and so an equal request
     * is dropped while a load runs.
     */
    private var lastLoadingParameters: EntitlementLoadingParameters? = null

    /**
     * Claims decoded from the last accepted token; entitlementString holds that token's raw JWT
     * text.
     */
    var entitlement: Entitlement? = null
    var entitlementString: String? = null

    /**
     * Set after each network load that returns a string and passed to the expiry check; it stays 0
     * for a token restored from preferences in init.
     */
    private var lastLoadTimeMillis: Long = 0

    /**
     * The list is also the lock that guards contentLoading; each listener receives
     * entitlementChanged.
     */
    private val loadingListeners = mutableListOf<(Boolean) -> Unit>()
    private var contentLoading = false
    private var entitlementChanged = false
    private var loadJob: Job? = null

    /**
     * The updater is told expiresIn on success and is told of non-network errors; its listener
     * below starts a new load.
     */
    private val jwtTokensUpdater = PianoJWTTokensUpdater(application)

    /**
     * Restoring the saved token here makes an entitlement readable before any network call;
     * applyEntitlementString also writes the same string back and reports it to the updater.
     */
    init {
        val savedEntitlement = oidcPreferences.getEntitlement()
        if (savedEntitlement.isNotEmpty()) {
            applyEntitlementString(savedEntitlement)
        }
        // A new load starts only when parameters are already known and no load is in progress.
        jwtTokensUpdater.listener = {
            lastLoadingParameters?.let {
                if (!contentLoading) {
                    launchEntitlementLoad(it)
                }
            }
        }
    }

    val isContentIsLoading: Boolean
        get() = synchronized(loadingListeners) {
            contentLoading
        }

    val isCurrentEntitlementTokenExpired: Boolean
        get() = isEntitlementExpired(entitlement)

    /**
     * The template comes from remote config and gives null when that config is missing; e.g.
     * ".../[tenant]/x?c1uid=[c1uid]" with tenant "t1" and c1 "42" becomes ".../t1/x?c1uid=42".
     */
    private fun buildC1Url(c1: String): String? {
        return remoteConfigParametersProvider.currentPianoFBConfigInfo?.entitlementC1Url
            ?.replace("[tenant]", remoteConfigParametersProvider.paywallServiceId)
            ?.replace("[c1uid]", c1)
    }

    private fun buildFlushCacheUrl(tamediaId: String): String? {
        return remoteConfigParametersProvider.currentPianoFBConfigInfo?.flushCacheUrl
            ?.replace("[tenant]", remoteConfigParametersProvider.paywallServiceId)
            ?.replace("[tamediaId]", tamediaId)
    }

    private fun getGhostEntitlementUrl(): String? {
        return remoteConfigParametersProvider.currentPianoFBConfigInfo?.entitlementGhostUrl
    }

    private fun buildBearerToken(): String {
        return "Bearer ${oidcLoginController.oidcRefreshToken?.idToken}"
    }

    /**
     * Removes the whole "&c1uid=[c1uid]" pair, so the logged-in call identifies the user by bearer
     * token alone; a placeholder written in any other form stays in the URL.
     */
    private fun buildC1UrlWithoutUid(): String? {
        val entitlementWithoutCiUid = remoteConfigParametersProvider.currentPianoFBConfigInfo?.entitlementC1Url
            ?.replace("[tenant]", remoteConfigParametersProvider.paywallServiceId)
            ?.replace("&c1uid=[c1uid]", "")
        return entitlementWithoutCiUid
    }

    private fun isEntitlementExpired(entitlement: Entitlement?): Boolean {
        return PianoEntitlementUtils.isEntitlementTokenExpired(entitlement,lastLoadTimeMillis)
    }

    /**
     * Neither cancels a running load nor notifies listeners, so a load that finishes later sets
     * the entitlement again.
     */
    fun clearEntitlement() {
        entitlement = null
        entitlementString = null
        oidcPreferences.setEntitlement("")
    }

    /**
     * A request with equal parameters is ignored while a load runs; different parameters replace
     * the stored ones and cancel the running job.
     */
    fun loadEntitlement(loadingParameters: EntitlementLoadingParameters) {
        if(synchronized (loadingListeners) { contentLoading && loadingParameters == lastLoadingParameters })
            return
        lastLoadingParameters = loadingParameters
        launchEntitlementLoad(loadingParameters)
    }

    /**
     * Returns true only when OIDC entitlements are usable, there is no hybris fallback, and the
     * purchase is not marked unsynchronized; a null isPurchaseSynchronized counts as synchronized.
     * E.g. target app12 with OIDC tracking off gives false.
     */
    private fun skipsSubscriptionCheck(parameters: EntitlementLoadingParameters): Boolean {
        val appCanUseOidcEntitlements = pianoConfigParameters.pianoTarget != PianoTarget.app12 || remoteConfigParametersProvider.isOIDCPurchaseTrackingActive()
        val shouldFallbackToAnonymous = parameters.isOldMobileAboSubscription == true && remoteConfigParametersProvider.currentPianoFBConfigInfo?.hybrisToAnonymous == true

        if (appCanUseOidcEntitlements && !shouldFallbackToAnonymous && parameters.isPurchaseSynchronized != false)
            return true
        return false
    }

    private fun launchEntitlementLoad(parameters: EntitlementLoadingParameters) {
        Timber.d("load entitlement $parameters")
        // entitlementChanged is reset before the new job starts, so a cancelled job's change is
        // not reported.
        loadJob?.cancel()
        entitlementChanged = false

        loadJob = GlobalScope.launch {
            synchronized(loadingListeners) {
                contentLoading = true
            }

            // A job that was already cancelled before it started running does not load anything.
            if (!isActive) return@launch

            // Checked in order: a subscriber who may not skip the subscription check goes
            // anonymous first, then a user with an id token, then a known customer id, and
            // anonymous for everyone else.
            val loadedEntitlementString: String? = when {
                !skipsSubscriptionCheck(parameters) && parameters.hasSubscription == "yes" -> {
                    loadEntitlementFromUrl(getGhostEntitlementUrl(), parameters)
                }
                !oidcLoginController.oidcRefreshToken?.idToken.isNullOrEmpty() -> {
                    loadAfterIdTokenRefresh()
                }
                !parameters.customerId.isNullOrEmpty() -> {
                    loadEntitlementFromUrl(buildC1Url(parameters.customerId))
                }
                else -> {
                    loadEntitlementFromUrl(getGhostEntitlementUrl(), parameters)
                }
            }

            // A job cancelled during the network call ends in it, one cancelled after it exits
            // here; neither applies its result or notifies listeners.
            if (!isActive) return@launch

            // A null result from a missing URL or an error still notifies listeners, normally with
            // false; a string that does not decode still updates lastLoadTimeMillis.
            if (loadedEntitlementString != null) {
                applyEntitlementString(loadedEntitlementString)
                lastLoadTimeMillis = System.currentTimeMillis()

                PianoLogger.d("entitlementLoaded $loadedEntitlementString")
            }
            notifyLoadingFinished()
        }
    }

    /**
     * Passing loadingParameters selects the anonymous call; without them the logged-in C1 call is
     * made.
     */
    private suspend fun loadEntitlementFromUrl(
        url: String?,
        loadingParameters: EntitlementLoadingParameters? = null
    ): String? {
        if (url == null) {
            return null
        }
        return try {
            Timber.d("entitlement url $url")
            PianoLogger.d("Load entitlement $url $loadingParameters")
            val entitlement =
                if (loadingParameters != null)
                    loadAnonymous(url, loadingParameters)
                else loadLoggedIn(url)
            entitlement
        } catch (e: CancellationException) {
            // A load cancelled by a newer one is no failure: it ends its job.
            throw e
        } catch (e: Throwable) {
            Timber.e(e)
            // IOException covers the two other types. Network errors are only logged, while any
            // other error is reported to the token updater.
            if (e is UnknownHostException || e is SocketTimeoutException || e is IOException)
                 PianoLogger.d("entitlement loading error") else {
                jwtTokensUpdater.onLoadingError()
                PianoLogger.d("entitlement loading error app will try to load later")
            }
            null
        }
    }

    private suspend fun loadAfterIdTokenRefresh(): String? {
        // Clears a callback left by an earlier wait so it cannot resume this call.
        oidcLoginController.onIdTokenLoaded = null
        // A null or false failure flag loads at once; only a failed last token load makes it wait
        // for a fresh id token.
        if (oidcLoginController.isLastEntitlementTokenLoadingFailed != true) {
            return loadEntitlementFromUrl(buildC1UrlWithoutUid())
        }

        // Waits until the login controller reports a freshly loaded id token
        suspendCoroutine<Boolean> { continuation ->
            oidcLoginController.onIdTokenLoaded = {
                oidcLoginController.onIdTokenLoaded = null
                continuation.resume(true)
            }
        }

        // suspendCoroutine does not react to cancellation, so after resuming the job is checked
        // before any network call is made.
        return if (coroutineContext[Job]?.isActive == true) {
            loadEntitlementFromUrl(buildC1UrlWithoutUid())
        } else null
    }

    /**
     * A missing device id or receipt is sent as an empty string, and the store is always given as
     * "Google".
     */
    private suspend fun loadAnonymous(
        url: String,
        loadingParameters: EntitlementLoadingParameters
    ): String? {
        return pianoService.getAnonymousInAppEntitlements(
            url,
            EntitlementRequestParameters(
                remoteConfigParametersProvider.paywallServiceId,
                loadingParameters.deviceID.orEmpty(),
                loadingParameters.hasSubscription,
                loadingParameters.adFree,
                loadingParameters.epaper,
                "Google",
                loadingParameters.receipt.orEmpty()
            )
        )
    }

    private suspend fun loadLoggedIn(url: String): String? {
        // The bearer header is added only while an id token exists; otherwise the plain C1 call is
        // used.
        return if (!oidcLoginController.oidcRefreshToken?.idToken.isNullOrEmpty()) {
            pianoService.getC1EntitlementInfoWithAuthToken(
                url,
                buildBearerToken()
            )
        } else {
            pianoService.getC1EntitlementInfo(url)
        }
    }

    private fun applyEntitlementString(entitlementString: String) {
        Timber.d("entitlement string $entitlementString")
        // A token that does not decode is ignored, and the previous entitlement and string stay
        // unchanged.
        JWTUtils.decoded(entitlementString)?.let { entitlementText ->
            this.entitlementString = entitlementString
            val prevEntitlement = entitlement
            entitlement = objectToStringConverter.fromString(entitlementText, Entitlement::class.java)
            // Changed when the previous token had expired or its custom vars differ from the new ones
            entitlementChanged = isEntitlementExpired(prevEntitlement) ||
                    (oidcPreferences.getEntitlement().isNotEmpty() &&
                    entitlement != null &&
                    prevEntitlement?.customVars != entitlement?.customVars)
            // Saved only after the comparison above, which reads the stored value and therefore
            // sees the previous token.
            oidcPreferences.setEntitlement(entitlementString)
            entitlement?.apply {
                // expiresIn of the new entitlement lets the updater time its next refresh.
                jwtTokensUpdater.onLoadingSuccess(expiresIn)
            }
        }
        Timber.d("entitlement data ${entitlement}")
    }

    private fun notifyLoadingFinished() {
        // Runs on the main thread; clearing the flag first lets a listener start the next load
        // without being dropped as a duplicate.
        GlobalScope.launch(Dispatchers.Main) {
            synchronized(loadingListeners) {
                contentLoading = false
            }
            // Iterating a copy lets a listener add or remove listeners during the call.
            loadingListeners.toList().forEach {
                it(entitlementChanged)
            }
        }
    }

    fun addEntitlementLoadingListener(listener: (Boolean) -> Unit) {
        synchronized(loadingListeners) {
            loadingListeners.add(listener)
        }
    }

    fun removeEntitlementLoadingListener(listener: (Boolean) -> Unit) {
        synchronized(loadingListeners) {
            loadingListeners.remove(listener)
        }
    }

    /**
     * Flush errors are swallowed, and the reload runs after the flush attempt whether or not it
     * succeeded; it runs only when parameters are given.
     */
    fun syncEntitlementsAfterPurchase(parameters: EntitlementLoadingParameters? = null) {
        GlobalScope.launch {
            if (oidcLoginController.isUserLoggedIn) {
                oidcLoginController.oidcUserData?.tamediaId?.let { tamediaId ->
                    buildFlushCacheUrl(tamediaId)?.let { flushCacheUrl ->
                        try {
                            val flushResponse = pianoService.flushCache(flushCacheUrl)
                            Timber.d("flush cache $flushResponse")
                        } catch (e: Exception) {}
                    }
                }
            }

            parameters?.let { params ->
                loadEntitlement(params)
            }
        }
    }
}
