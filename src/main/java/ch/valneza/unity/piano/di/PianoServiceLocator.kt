/*
 * Wires the Piano module's objects together by hand. init stores the application, config, HTTP
 * client and listeners, and the provide methods then build controllers and helpers from them on
 * demand. Most providers cache their instance in a nullable field, so shared pieces such as the
 * preferences, remote config provider and login controller are built once and then reused. The
 * migration manager, OIDC parameters provider and web view utils are built fresh on each call.
 * init must run before any provider, because construction reads lateinit fields that would
 * otherwise throw.
 */
package ch.valneza.unity.piano.di

import android.app.Application
import ch.valneza.unity.piano.api.PianoAppStatusListener
import ch.valneza.unity.piano.api.PianoConfigStringsProvider
import ch.valneza.unity.piano.api.PianoOIDCStateListener
import ch.valneza.unity.piano.config.PianoConfigParameters
import ch.valneza.unity.piano.data.PianoRemoteConfigParametersProvider
import ch.valneza.unity.piano.data.PianoService
import ch.valneza.unity.piano.data.local.OIDCPreferences
import ch.valneza.unity.piano.data.local.PianoEventsPreferences
import ch.valneza.unity.piano.data.network.PianoRetrofitProvider
import ch.valneza.unity.piano.domain.entitlement.PianoEntitlementController
import ch.valneza.unity.piano.domain.entitlement.PianoEntitlementTokenProvider
import ch.valneza.unity.piano.domain.events.PianoEventsLogger
import ch.valneza.unity.piano.domain.oidc.C1ToOIDCUserMigrationManager
import ch.valneza.unity.piano.domain.oidc.OIDCLoginController
import ch.valneza.unity.piano.domain.oidc.OIDCParametersProvider
import ch.valneza.unity.piano.domain.piano.PianoComposeController
import ch.valneza.unity.piano.domain.piano.PianoPurchaseTracker
import ch.valneza.unity.piano.misc.PianoMapper
import ch.valneza.unity.piano.misc.PianoObjectToStringConverter
import ch.valneza.unity.piano.misc.PianoWebViewUtils
import ch.valneza.unity.piano.ui.PianoOverlayListener
import com.google.gson.Gson
import io.piano.android.api.PianoClient
import okhttp3.OkHttpClient
import timber.log.Timber

internal class PianoServiceLocator {

    /**
     * Assigned only in init; reading any of these lateinit fields before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var application: Application
    /**
     * Public, so other code can read the strings provider that was passed to init.
     */
    lateinit var pianoConfigStringsProvider: PianoConfigStringsProvider
    private lateinit var parameters: PianoConfigParameters
    private lateinit var okHttpClient: OkHttpClient
    private lateinit var pianoAppStatusListener: PianoAppStatusListener

    private var gson: Gson? = null
    private var pianoService: PianoService? = null
    private var pianoObjectToStringConverter: PianoObjectToStringConverter? = null

    private var oidcPreferences: OIDCPreferences? = null
    private var pianoEventsPreferences: PianoEventsPreferences? = null

    private var remoteConfigParametersProvider: PianoRemoteConfigParametersProvider? = null

    private var oidcLoginController: OIDCLoginController? = null
    private var pianoComposeController: PianoComposeController? = null
    private var pianoEntitlementController: PianoEntitlementController? = null
    private var pianoEventsLogger: PianoEventsLogger? = null
    private var pianoClient: PianoClient? = null
    private var pianoEntitlementTokenProvider: PianoEntitlementTokenProvider? = null
    private var pianoMapper: PianoMapper? = null
    private lateinit var oidcStateListener: PianoOIDCStateListener
    /**
     * Public, like pianoConfigStringsProvider, so the overlay listener given to init can be read
     * from outside.
     */
    lateinit var pianoOverlayListener: PianoOverlayListener

    /**
     * Set to true by init and never set back here; callers can check it before using the
     * providers.
     */
    var isInitialized = false

    /**
     * Creates the preferences on first use; this needs application, so init must already have run.
     */
    private fun getOidcPreferences(): OIDCPreferences {
        val o = oidcPreferences

        if (o == null) {
            oidcPreferences = OIDCPreferences(application)
            return oidcPreferences!!
        } else {
            return o
        }
    }

    /**
     * Same lazy caching as the other getters, written as a single elvis expression.
     */
    private fun getGson(): Gson = gson ?: Gson().also { gson = it }

    private fun getPianoEventsPreferences(): PianoEventsPreferences {
        val pe = pianoEventsPreferences

        if (pe == null) {
            pianoEventsPreferences = PianoEventsPreferences(application)
            return pianoEventsPreferences!!
        } else {
            return pe
        }
    }

    /**
     * Created with no arguments on first use, then reused by every purchase tracker built later.
     */
    private fun getPianoClient(): PianoClient {
        val p = pianoClient

        if (p == null) {
            pianoClient = PianoClient()
            return pianoClient!!
        } else {
            return p
        }
    }

    fun init(
        context: Application,
        pianoConfigStringsProvider: PianoConfigStringsProvider,
        pianoOIDCStateListener: PianoOIDCStateListener,
        pianoOverlayListener: PianoOverlayListener,
        pianoAppStatusListener: PianoAppStatusListener,
        parameters: PianoConfigParameters,
        okHttpClient: OkHttpClient
    ) {
        Timber.d("PSL init " + okHttpClient)
        this.application = context
        this.pianoConfigStringsProvider = pianoConfigStringsProvider
        this.parameters = parameters
        this.okHttpClient = okHttpClient
        this.oidcStateListener = pianoOIDCStateListener
        this.pianoOverlayListener = pianoOverlayListener
        this.pianoAppStatusListener = pianoAppStatusListener
        // Only the login controller is cleared. A repeat init rebuilds it with the new listener
        // and settings, while every other cached object keeps the dependencies captured before.
        oidcLoginController = null
        isInitialized = true
    }

    fun provideC1ToOIDCUserMigrationManager(): C1ToOIDCUserMigrationManager {
        // A new manager is built on each call, but its dependencies come from the caching
        // providers, so successive managers share one login controller, preferences and token
        // provider.
        return C1ToOIDCUserMigrationManager(provideOIDCLoginController(), getOidcPreferences(), oidcStateListener, provideRemoteConfigParameters(), parameters, providePianoEntitlementTokenProvider())
    }

    fun provideOIDCLoginController(): OIDCLoginController {
        val olc = oidcLoginController

        if (olc == null) {
            // Building the controller also creates, on first use, the preferences, service,
            // converter, remote config provider and events logger it depends on.
            oidcLoginController = OIDCLoginController(getOidcPreferences(), providePianoService(), provideObjectToStringConverter(), provideRemoteConfigParameters(), oidcStateListener, provideOIDCParametersProvider(), providePianoEventsLogger(), application)
            return oidcLoginController!!
        } else {
            return olc
        }
    }

    /**
     * Not cached: a new provider is built on each call.
     */
    fun provideOIDCParametersProvider(): OIDCParametersProvider {
        return OIDCParametersProvider(provideRemoteConfigParameters(), parameters)
    }

    fun providePianoService(): PianoService {
        Timber.d("PSL providePianoService " + okHttpClient)
        val s = pianoService

        if (s == null) {
            // Once created, the service is cached and is not cleared by init, so a different
            // OkHttpClient passed to a later init does not reach it.
            pianoService = PianoRetrofitProvider.provideRetrofit(okHttpClient).create(PianoService::class.java)
            return pianoService!!
        } else {
            return s
        }
    }

    fun provideObjectToStringConverter(): PianoObjectToStringConverter {
        val sc = pianoObjectToStringConverter

        if (sc == null) {
            pianoObjectToStringConverter = PianoObjectToStringConverter(getGson())
            return pianoObjectToStringConverter!!
        } else {
            return sc
        }
    }

    fun providePianoComposeController(): PianoComposeController {
        val pcc = pianoComposeController

        if (pcc == null) {
            // PianoPurchaseTracker is built inline and lives only inside this controller. The
            // login controller and remote config provider are each passed twice, and both
            // arguments resolve to the same cached instance.
            pianoComposeController = PianoComposeController(application, provideRemoteConfigParameters(), parameters, providePianoEntitlementController(), providePianoEventsLogger(), PianoPurchaseTracker(provideRemoteConfigParameters(), getPianoClient(), provideOIDCLoginController(), provideOIDCParametersProvider(), providePianoEventsLogger()), pianoAppStatusListener, provideOIDCLoginController(), provideRemoteConfigParameters())
            return pianoComposeController!!
        } else {
            return pcc
        }
    }

    fun providePianoEntitlementController(): PianoEntitlementController {
        val pec = pianoEntitlementController

        if (pec == null) {
            // Needs the login controller, so the first call here also builds that controller if it
            // does not exist yet.
            pianoEntitlementController = PianoEntitlementController(provideOIDCLoginController(), providePianoService(), provideRemoteConfigParameters(), provideObjectToStringConverter(), getOidcPreferences(), parameters, application)
            return pianoEntitlementController!!
        } else {
            return pec
        }
    }

    fun providePianoEntitlementTokenProvider(): PianoEntitlementTokenProvider {
        // Uses a var and a single return instead of two branches, but caches the same way as the
        // other providers.
        var p = pianoEntitlementTokenProvider

        if (p == null) {
            // Built around the cached entitlement controller, which in turn pulls in the login
            // controller.
            pianoEntitlementTokenProvider = PianoEntitlementTokenProvider(providePianoEntitlementController())
            p = pianoEntitlementTokenProvider
        }

        return p!!
    }

    fun providePianoEventsLogger(): PianoEventsLogger {
        val el = pianoEventsLogger

        if (el == null) {
            pianoEventsLogger = PianoEventsLogger(getPianoEventsPreferences())
            return pianoEventsLogger!!
        } else {
            return el
        }
    }

    fun providePianoMapper(): PianoMapper {
        val pm = pianoMapper

        if (pm == null) {
            pianoMapper = PianoMapper(provideObjectToStringConverter())
            return pianoMapper!!
        } else {
            return pm
        }
    }

    fun providePianoWebViewUtils(): PianoWebViewUtils {
        // A new instance on each call, sharing the cached entitlement and login controllers.
        return PianoWebViewUtils(providePianoEntitlementController(), provideOIDCLoginController())
    }

    fun provideRemoteConfigParameters(): PianoRemoteConfigParametersProvider {
        val rcpp = remoteConfigParametersProvider

        if (rcpp == null) {
            // Depends on the strings provider and listener set by init and on the cached
            // converter. Many providers resolve it through this method, so it is created by
            // whichever call needs it first.
            remoteConfigParametersProvider = PianoRemoteConfigParametersProvider(pianoConfigStringsProvider, provideObjectToStringConverter(), parameters, oidcStateListener)
            return remoteConfigParametersProvider!!
        } else {
            return rcpp
        }
    }
}
