package com.valneZa.epaper.domain.analytics

import android.content.Context
import android.os.Looper
import ch.tcs.android.misc.controllers.ApplicationStateController
import ch.valneza.unity.piano.api.Piano
import ch.valneza.unity.piano.model.entitlement.Entitlement
import com.celeraone.connector.sdk.C1Connector
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.valneZa.epaper.config.targets.TargetConstants
import com.valneZa.epaper.config.targets.values.TdGTargetValues
import com.valneZa.epaper.domain.account.AuthManager
import com.valneZa.epaper.domain.account.paywall.PaywallCredentialsProvider
import com.valneZa.epaper.domain.account.paywall.PaywallSDKManager
import com.valneZa.epaper.domain.account.paywall.PaywallSystemManager
import com.valneZa.epaper.domain.account.piano.PaywallPianoInitializer
import com.valneZa.epaper.domain.firebase.FirebaseConfigValuesProvider
import com.valneZa.epaper.domain.firebase.FirebaseRemoteConfigManager
import com.valneZa.epaper.domain.inapp.AboProductsManager
import com.valneZa.epaper.domain.inapp.InAppBillingProcessing
import com.valneZa.epaper.domain.inapp.InAppManager
import com.valneZa.epaper.domain.inapp.PurchaseEventsListenerImpl
import com.valneZa.epaper.domain.inapp.billing.EditionPassChecker
import com.valneZa.epaper.domain.inapp.billing.InAppBillingLicenceKeyProvider
import com.valneZa.epaper.domain.inapp.billing.MonthlyPassChecker
import com.valneZa.epaper.domain.subscriptions.SubscriptionsManager
import com.valneZa.epaper.misc.converters.ObjectToStringConverter
import com.valneZa.epaper.misc.coroutines.AppExecutors
import com.valneZa.epaper.misc.device.DeviceInformationHelper
import com.valneZa.epaper.misc.exectors.AsyncManager
import com.valneZa.epaper.misc.preferences.CustomPreferences
import com.valneZa.epaper.misc.preferences.PaywallPreferences
import com.valneZa.epaper.misc.utils.DateFormatUtils
import java.io.File
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/**
 * The analytics as the app wires them, over the account classes and the analytics stand-ins.
 */
@RunWith(RobolectricTestRunner::class)
class StatisticsTest {

    private val application = RuntimeEnvironment.getApplication()
    private val converter = ObjectToStringConverter(Gson())
    private val applicationStateController = ApplicationStateController(application)
    private val configManager = FirebaseRemoteConfigManager(FirebaseRemoteConfig.getInstance(), applicationStateController, converter)
    private val valuesProvider = FirebaseConfigValuesProvider(configManager, converter)
    private val preferences = CustomPreferences(prefs("custom"))
    private val targetValues = TdGTargetValues(preferences)
    private val executors = AppExecutors()
    private val paywallSDKManager = PaywallSDKManager(
        application, applicationStateController, PaywallPreferences(prefs("paywall"), converter),
        PaywallCredentialsProvider(application, valuesProvider, targetValues, preferences), valuesProvider, executors, preferences
    )
    private val pianoInitializer = PaywallPianoInitializer(application, OkHttpClient(), valuesProvider, configManager, preferences, paywallSDKManager)
    private val paywallSystemManager = PaywallSystemManager(Piano.provideRemoteConfigParameters(), preferences, Piano.provideOIDCParametersProvider(), paywallSDKManager)
    private val monthlyPassChecker = MonthlyPassChecker(targetValues)
    private val editionPassChecker = EditionPassChecker(monthlyPassChecker)
    private val purchaseEvents = PurchaseEventsListenerImpl()
    private val inAppManager = InAppManager(InAppBillingProcessing(InAppBillingLicenceKeyProvider(targetValues), monthlyPassChecker), purchaseEvents, monthlyPassChecker, editionPassChecker)
    private val authManager = AuthManager(
        paywallSDKManager, SubscriptionsManager(AboProductsManager(inAppManager, monthlyPassChecker), configManager),
        editionPassChecker, paywallSystemManager, Piano.provideOIDCController(), pianoInitializer
    )
    private val entitlementController = Piano.providePianoEntitlementController()
    private val firebaseStatisticsManager = FirebaseStatisticsManager(
        application, DeviceInformationHelper(application), targetValues, purchaseEvents, InAppOpenStatus(authManager),
        authManager, entitlementController, Piano.provideOIDCController(), preferences, paywallSystemManager
    )
    private val baseStatisticsManager = BaseStatisticsManager(
        firebaseStatisticsManager,
        TamediaAnalyticsHelper(application, authManager, targetValues, DateFormatUtils(TargetConstants(valuesProvider, targetValues)), AsyncManager { it.run() }),
        authManager
    )

    private fun prefs(name: String) = application.getSharedPreferences(name, Context.MODE_PRIVATE)

    private val logsBefore = ShadowLog.getLogsForTag("FirebaseAnalytics").size

    /** The parameters of each event NAME that the analytics stand-in logged since the test began. */
    private fun events(name: String) = ShadowLog.getLogsForTag("FirebaseAnalytics").drop(logsBefore)
        .map { it.msg }.filter { it.startsWith("event $name Bundle") }

    @After
    fun tearDown() {
        System.clearProperty(C1Connector.ACCOUNTS_FILE_PROPERTY)
    }

    @Test
    fun appOpenIsSentOnceWithTheLoginStatusAndLoginEventsCarryTheUserStatus() {
        baseStatisticsManager.onActivityCreate()
        baseStatisticsManager.onActivityCreate()

        val appOpen = events("app_open").single()
        assertTrue(appOpen, listOf("login_status=logged_out", "action=logged_out", "user_substatus=unsubscribed", "app_name_ga=TDG").all { it in appOpen })
        assertTrue("login_status=logged_out" in events("tamedia_app_open").single())

        val accounts = File.createTempFile("c1-accounts", ".json").apply { deleteOnExit() }
        accounts.writeText("""{"reader@example.com": {"password": "secret", "id": "u1", "first_name": "Ann", "last_name": "Reader"}}""")
        System.setProperty(C1Connector.ACCOUNTS_FILE_PROPERTY, accounts.path)
        val loginResults = mutableListOf<Throwable?>()
        authManager.loginUser("reader@example.com", "secret") { loginResults += it }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<Throwable?>(null), loginResults)
        entitlementController.entitlement = Entitlement(mapOf("userType" to "subscriber", "hasSubscription" to "true"))

        firebaseStatisticsManager.loginEvent()

        val login = events("login").last()
        assertTrue(login, listOf("login_status=logged_in", "user_status=subscriber", "user_substatus=subscribed", "c1_id=u1").all { it in login })
        assertFalse(login, "tamedia_id" in login)
    }
}
