/*
 * Holds one lazily created PianoServiceLocator as process-wide state and exposes its components
 * through pass-through provide functions. init must run first. It discards any previous locator
 * and gives the Application to the date utilities. It then hands every listener, the parameters
 * and the HTTP client to a fresh locator and starts the C1-to-OIDC migration manager taken from
 * it. Every provide call goes through getServiceLocator, so calling one before init creates a
 * locator that init has not set up, and this object raises no error for that.
 */
package ch.valneza.unity.piano.api

import android.annotation.SuppressLint
import android.app.Application
import ch.valneza.unity.piano.config.PianoConfigParameters
import ch.valneza.unity.piano.data.PianoRemoteConfigParametersProvider
import ch.valneza.unity.piano.di.PianoServiceLocator
import ch.valneza.unity.piano.domain.entitlement.PianoDateUtils
import ch.valneza.unity.piano.domain.entitlement.PianoEntitlementController
import ch.valneza.unity.piano.domain.entitlement.PianoEntitlementTokenProvider
import ch.valneza.unity.piano.domain.events.PianoEventsLogger
import ch.valneza.unity.piano.domain.oidc.C1ToOIDCUserMigrationManager
import ch.valneza.unity.piano.domain.oidc.OIDCLoginController
import ch.valneza.unity.piano.domain.oidc.OIDCParametersProvider
import ch.valneza.unity.piano.domain.piano.PianoComposeController
import ch.valneza.unity.piano.misc.PianoMapper
import ch.valneza.unity.piano.misc.PianoWebViewUtils
import ch.valneza.unity.piano.ui.PianoOverlayListener
import okhttp3.OkHttpClient

object Piano {

    /**
     * Lint flags a static field that may reach a Context; the locator held here is given the
     * Application in init.
     */
    @SuppressLint("StaticFieldLeak")
    private var serviceLocator: PianoServiceLocator? = null

    fun deInit() {
        serviceLocator = null
    }

    /**
     * Creates and caches a locator on first access, so provide functions never see null; after
     * deInit the next access builds a new one.
     */
    internal fun getServiceLocator(): PianoServiceLocator =
        serviceLocator ?: PianoServiceLocator().also {
            serviceLocator = it
        }

    fun init(
        context: Application,
        pianoConfigStringsProvider: PianoConfigStringsProvider,
        pianoOIDCStateListener: PianoOIDCStateListener,
        pianoOverlayListener: PianoOverlayListener,
        pianoAppStatusListener: PianoAppStatusListener,
        parameters: PianoConfigParameters,
        okHttpClient: OkHttpClient,
    ) {
        deInit() // drops any previous service locator so repeated init calls start fresh
        PianoDateUtils.init(context)
        getServiceLocator().init(
            context,
            pianoConfigStringsProvider,
            pianoOIDCStateListener,
            pianoOverlayListener,
            pianoAppStatusListener,
            parameters,
            okHttpClient
        )
        // The migration manager is started last, because it comes from the locator that the
        // previous call has just set up.
        provideC1ToOIDCUserMigrationManager().init()
    }

    /**
     * False before any locator exists and after deInit; otherwise it reports the locator's own
     * flag, which a lazily created locator may not have set.
     */
    fun isInitialized() = serviceLocator?.isInitialized == true

    /**
     * Each provider asks the current locator, so components obtained before a later init still
     * belong to the discarded locator.
     */
    fun provideC1ToOIDCUserMigrationManager(): C1ToOIDCUserMigrationManager = getServiceLocator().provideC1ToOIDCUserMigrationManager()
    fun provideOIDCController(): OIDCLoginController = getServiceLocator().provideOIDCLoginController()
    fun provideOIDCParametersProvider(): OIDCParametersProvider = getServiceLocator().provideOIDCParametersProvider()
    fun providePianoComposeController(): PianoComposeController = getServiceLocator().providePianoComposeController()
    fun providePianoEntitlementController(): PianoEntitlementController = getServiceLocator().providePianoEntitlementController()
    fun providePianoEntitlementTokenProvider(): PianoEntitlementTokenProvider = getServiceLocator().providePianoEntitlementTokenProvider()
    fun providePianoEventsLogger(): PianoEventsLogger = getServiceLocator().providePianoEventsLogger()
    fun providePianoMapper(): PianoMapper = getServiceLocator().providePianoMapper()
    fun providePianoWebViewUtils(): PianoWebViewUtils = getServiceLocator().providePianoWebViewUtils()
    fun provideRemoteConfigParameters(): PianoRemoteConfigParametersProvider = getServiceLocator().provideRemoteConfigParameters()
}
