package com.valneZa.epaper.domain.account

import android.content.Context
import android.os.Looper
import ch.tcs.android.misc.controllers.ApplicationStateController
import ch.valneza.unity.piano.api.Piano
import com.celeraone.connector.sdk.C1Connector
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.valneZa.epaper.config.targets.values.TdGTargetValues
import com.valneZa.epaper.di.modules.app.PaywallPianoModule
import com.valneZa.epaper.domain.account.paywall.PaywallCredentialsProvider
import com.valneZa.epaper.domain.account.paywall.PaywallSDKManager
import com.valneZa.epaper.domain.account.paywall.PaywallSystemManager
import com.valneZa.epaper.domain.account.piano.PaywallPianoAppInitializer
import com.valneZa.epaper.domain.account.piano.PaywallPianoInitializer
import com.valneZa.epaper.domain.account.piano.PianoEntitlementTracker
import com.valneZa.epaper.domain.firebase.FirebaseConfigValuesProvider
import com.valneZa.epaper.domain.firebase.FirebaseRemoteConfigManager
import com.valneZa.epaper.domain.inapp.AboProductsManager
import com.valneZa.epaper.domain.inapp.InAppBillingProcessing
import com.valneZa.epaper.domain.inapp.InAppManager
import com.valneZa.epaper.domain.inapp.InAppPreferences
import com.valneZa.epaper.domain.inapp.PurchaseEventsListenerImpl
import com.valneZa.epaper.domain.inapp.billing.EditionPassChecker
import com.valneZa.epaper.domain.inapp.billing.InAppBillingLicenceKeyProvider
import com.valneZa.epaper.domain.inapp.billing.MonthlyPassChecker
import com.valneZa.epaper.domain.subscriptions.SubscriptionsManager
import com.valneZa.epaper.misc.converters.ObjectToStringConverter
import com.valneZa.epaper.misc.coroutines.AppExecutors
import com.valneZa.epaper.misc.device.DeviceInformationHelper
import com.valneZa.epaper.misc.preferences.CustomPreferences
import com.valneZa.epaper.misc.preferences.PaywallPreferences
import java.io.File
import okhttp3.OkHttpClient
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The account side of the app wired by hand as the app's graph wires it, on a remote config and a
 * C1 accounts file that the test writes.
 */
class AccountTestApp(remoteConfig: String, forceOidcLogin: Boolean = false) {

    val application = RuntimeEnvironment.getApplication()
    private val converter = ObjectToStringConverter(Gson())
    private val customPreferences = CustomPreferences(prefs("custom")).apply {
        isPianoStaging = true
        isPianoForceLogin = forceOidcLogin
    }
    private val targetValues = TdGTargetValues(customPreferences)
    val configManager = FirebaseRemoteConfigManager(FirebaseRemoteConfig.getInstance(), ApplicationStateController(application), converter)
    private val configValues = FirebaseConfigValuesProvider(configManager, converter)

    init {
        System.setProperty(FirebaseRemoteConfig.SETTINGS_FILE_PROPERTY, file("remote-config", remoteConfig))
        System.setProperty(C1Connector.ACCOUNTS_FILE_PROPERTY, file("accounts",
            """{"anna@example.ch": {"password": "secret", "id": "42", "first_name": "Anna", "last_name": "Muster"}}"""))
        configManager.fetchConfig()
        idle()
    }

    private val appStateController = ApplicationStateController(application)
    val paywallSDKManager = PaywallSDKManager(application, appStateController, PaywallPreferences(prefs("paywall"), converter),
        PaywallCredentialsProvider(application, configValues, targetValues, customPreferences), configValues, AppExecutors(), customPreferences)
    val initializer = PaywallPianoInitializer(application, OkHttpClient(), configValues, configManager, customPreferences, paywallSDKManager)
    private val module = PaywallPianoModule()
    val oidcLoginController = module.provideOIDCLoginController(initializer)
    val paywallSystemManager = PaywallSystemManager(module.providePianoRemoteConfigParametersProvider(initializer), customPreferences,
        module.provideOIDCParametersProvider(initializer), paywallSDKManager)
    val monthlyPassChecker = MonthlyPassChecker(targetValues)
    private val editionPassChecker = EditionPassChecker(monthlyPassChecker)
    val purchaseEvents = PurchaseEventsListenerImpl()
    val inAppManager = InAppManager(InAppBillingProcessing(InAppBillingLicenceKeyProvider(targetValues), monthlyPassChecker),
        purchaseEvents, monthlyPassChecker, editionPassChecker)
    val authManager = AuthManager(paywallSDKManager, SubscriptionsManager(AboProductsManager(inAppManager, monthlyPassChecker), configManager),
        editionPassChecker, paywallSystemManager, oidcLoginController, initializer)
    val entitlementController = module.providePianoEntitlementController(initializer)

    /** The app-wide entitlement reloads, as the application starts them. */
    fun startEntitlementTracking() = PaywallPianoAppInitializer(authManager, appStateController, oidcLoginController, paywallSystemManager,
        module.providePianoEntitlementTokenProvider(initializer), configManager,
        PianoEntitlementTracker(authManager, oidcLoginController, paywallSystemManager, DeviceInformationHelper(application),
            monthlyPassChecker, entitlementController, InAppPreferences(prefs("purchase"))))

    fun close() {
        System.clearProperty(FirebaseRemoteConfig.SETTINGS_FILE_PROPERTY)
        System.clearProperty(C1Connector.ACCOUNTS_FILE_PROPERTY)
        Piano.deInit()
    }

    private fun prefs(name: String) = application.getSharedPreferences(name, Context.MODE_PRIVATE)

    private fun file(name: String, text: String) =
        File.createTempFile(name, ".json").apply { writeText(text); deleteOnExit() }.path

    companion object {
        fun idle() = shadowOf(Looper.getMainLooper()).idle()
    }
}
