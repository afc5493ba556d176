/*
 * Builds the bridge objects that Piano.init needs and calls it once, in the constructor of this
 * singleton. Config strings are read live from FirebaseConfigValuesProvider, with nulls turned
 * into empty strings; the extra CSS stays nullable. When remote config finishes loading, onUpdate
 * calls back whatever listener Piano registered. OIDC and overlay events go on to the settable
 * forceLogoutListener and overlayListener, and are dropped while those are null. The API
 * environments are read from preferences only at construction, so a changed setting applies only
 * when this object is built again.
 */
package com.valneZa.epaper.domain.account.piano

import android.app.Application
import android.content.Context
import android.content.res.Configuration

import ch.valneza.unity.piano.api.Piano
import ch.valneza.unity.piano.api.PianoAppStatusListener
import ch.valneza.unity.piano.api.PianoConfigStringsProvider
import ch.valneza.unity.piano.api.PianoOIDCStateListener
import ch.valneza.unity.piano.config.OIDCApiType
import ch.valneza.unity.piano.config.PianoApiType
import ch.valneza.unity.piano.config.PianoConfigParameters
import ch.valneza.unity.piano.config.PianoTarget
import ch.valneza.unity.piano.model.analytics.PianoEventData
import ch.valneza.unity.piano.ui.PianoOverlayListener

import com.valneZa.epaper.domain.account.paywall.PaywallSDKManager
import com.valneZa.epaper.domain.firebase.FirebaseConfigValuesProvider
import com.valneZa.epaper.domain.firebase.FirebaseRemoteConfigManager
import com.valneZa.epaper.misc.preferences.CustomPreferences

import io.piano.android.composer.model.events.ShowTemplate

import java.io.Serializable

import javax.inject.Inject
import javax.inject.Singleton

import okhttp3.OkHttpClient

/**
 * Starts the Piano module with the app's remote config, preferences and C1 session. Everything
 * the module provides is asked for only after this class was built.
 */
@Singleton
class PaywallPianoInitializer @Inject constructor(
    private val context: Context,
    okHttpClient: OkHttpClient,
    private val firebaseConfigValuesProvider: FirebaseConfigValuesProvider,
    firebaseRemoteConfigManager: FirebaseRemoteConfigManager,
    private val preferences: CustomPreferences,
    private val paywallSDKManager: PaywallSDKManager
) {

    /**
     * Told of a forced logout (a refused token refresh), with the e-mail to log in again with.
     */
    private var forceLogoutListener: ((String?) -> Unit)? = null

    /**
     * The screen that shows the Piano overlay; overlay actions go to it while it is set.
     */
    var overlayListener: PianoOverlayListener? = null

    /**
     * Set by Piano through setOnConfigUpdatedListener; until then, onUpdate does nothing.
     */
    private var onConfigUpdatedListener: PianoConfigStringsProvider.OnConfigUpdatedListener? = null

    fun setForceLogoutListener(listener: ((String?) -> Unit)?) {
        forceLogoutListener = listener
    }

    /**
     * Each getter reads the provider when it is called, so Piano sees values from a newer fetch
     * without being initialized again.
     */
    private val configStringsProvider = object : PianoConfigStringsProvider {
        override val pianoFBConfigString: String
            get() = firebaseConfigValuesProvider.pianoFBConfigString.orEmpty()
        override val pianoTermIdToProductIdMap: String
            get() = firebaseConfigValuesProvider.pianoTermIdToProductIdMap.orEmpty()
        override val pianoOIDCConfigString: String
            get() = firebaseConfigValuesProvider.pianoOIDCConfigString.orEmpty()
        override val pianoAdditionalCss: String?
            get() = firebaseConfigValuesProvider.pianoAdditionalCss
        override val paywallServiceId: String
            get() = firebaseConfigValuesProvider.paywallAppID.orEmpty()
        override val tokenAlwaysRefreshStatus: String
            get() = firebaseConfigValuesProvider.tokenAlwaysRefreshStatus.orEmpty()

        // Only one listener is held; a second call replaces the first.
        override fun setOnConfigUpdatedListener(onConfigUpdatedListener: PianoConfigStringsProvider.OnConfigUpdatedListener) {
            this@PaywallPianoInitializer.onConfigUpdatedListener = onConfigUpdatedListener
        }

        override fun onUpdate() {
            onConfigUpdatedListener?.onConfigUpdated()
        }
    }

    /**
     * onLogin and onUserMigrated are left empty here.
     */
    private val oidcStateListener = object : PianoOIDCStateListener {
        override fun onLogin() {
        }

        /**
         * isLoggedInToPiano is true only for a forced logout, which asks the user to log in again.
         */
        override fun onLogout(isLoggedInToPiano: Boolean, userEmail: String?) {
            // An ordinary logout, with false, reaches no listener from here.
            if (isLoggedInToPiano)
                forceLogoutListener?.invoke(userEmail)
        }

        // These two getters are read whenever Piano asks, so it gets the current force-login
        // setting and the current C1 session.
        override val isForceOIDCActivated: Boolean
            get() = preferences.isPianoForceLogin
        override val c1SessionId: String?
            get() = paywallSDKManager.sessionId

        override fun onUserMigrated() {
        }
    }

    /**
     * Piano holds this one fixed object, so a screen can set or clear overlayListener at any time
     * without initializing Piano again.
     */
    private val pianoOverlayListener = object : PianoOverlayListener {
        override fun <T : Serializable> onOpen(showTemplateEvent: ShowTemplate, content: T?) {
            overlayListener?.onOpen(showTemplateEvent, content)
        }

        override fun <T : Serializable> onBackPressed(isFromBusinessLogic: Boolean, showTemplateEvent: ShowTemplate?, content: T?) {
            overlayListener?.onBackPressed(isFromBusinessLogic, showTemplateEvent, content)
        }

        override fun <T : Serializable> onClose(showTemplateEvent: ShowTemplate, content: T?) {
            overlayListener?.onClose(showTemplateEvent, content)
        }

        override fun openRegistrationScreen() {
            overlayListener?.openRegistrationScreen()
        }

        override fun closeOverlay() {
            overlayListener?.closeOverlay()
        }

        override fun closeOverlayWithContentItBlocks(contentItBlocks: Serializable?) {
            overlayListener?.closeOverlayWithContentItBlocks(contentItBlocks)
        }

        override fun openInAppOffers() {
            overlayListener?.openInAppOffers()
        }

        override fun openLogin() {
            overlayListener?.openLogin()
        }

        override fun goToUrl(uri: String) {
            overlayListener?.goToUrl(uri)
        }

        override fun handleJSCustomEvent(pianoEventData: PianoEventData?) {
            overlayListener?.handleJSCustomEvent(pianoEventData)
        }
    }

    private val appStatusListener = object : PianoAppStatusListener {
        // Masking uiMode with UI_MODE_NIGHT_MASK keeps only the night bits. Kotlin's infix and
        // binds tighter than ==, so UI_MODE_NIGHT_YES gives true, while NIGHT_NO or
        // NIGHT_UNDEFINED gives false.
        override val isDarkModeEnabled: Boolean
            get() = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
    }

    init {
        // Kotlin runs property initializers and init blocks in declaration order, so the listener
        // objects above already exist here; moving this block above them would pass nulls to
        // Piano.
        Piano.init(
            context.applicationContext as Application,
            configStringsProvider,
            oidcStateListener,
            pianoOverlayListener,
            appStatusListener,
            PianoConfigParameters(getPianoApiType(), getOIDCApiType(), PianoTarget.eP),
            okHttpClient
        )

        // Every finished remote-config load triggers onUpdate, which passes the news on to Piano
        // if it has registered its listener.
        firebaseRemoteConfigManager.addFirebaseConfigUpdateListener(object : FirebaseRemoteConfigManager.FirebaseConfigLoadingListener {
            override fun onLoadingFinished() {
                configStringsProvider.onUpdate()
            }
        })
    }

    // Staging wins over IGR, as the paywall info screen reads these settings.
    private fun getPianoApiType() = when {
        preferences.isPianoStaging -> PianoApiType.sandbox
        preferences.isPianoIGR -> PianoApiType.igr
        else -> PianoApiType.prod
    }

    /**
     * OneLog takes precedence over staging: with both set the result is onelog, and with neither
     * set it is prod.
     */
    private fun getOIDCApiType() = when {
        preferences.isOIDCOneLog -> OIDCApiType.onelog
        preferences.isOIDCStaging -> OIDCApiType.staging
        else -> OIDCApiType.prod
    }
}
