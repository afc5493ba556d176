/*
 * Records the app's analytics events in Firebase Analytics and adds shared app and user parameters
 * to each one. Public methods build a StatisticsEvent with a name and its parameters, then pass it
 * to sendEvent. That funnels into a private overload, which appends the app name and user details
 * taken from the auth, entitlement and OIDC controllers, logs the result, and sends it to Firebase
 * when enabled. On construction it sets the Firebase user id and uuid property, then subscribes to
 * purchase events and reports each one with the context held by InAppOpenStatus. The last known
 * user ids are kept in CustomPreferences between events.
 */
package com.valneZa.epaper.domain.analytics

import android.app.Activity
import android.content.Context
import android.os.Bundle

import ch.valneza.unity.piano.domain.entitlement.PianoEntitlementController
import ch.valneza.unity.piano.domain.oidc.OIDCLoginController

import com.alvi.Alvi
import com.android.billingclient.api.Purchase
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.firebase.analytics.FirebaseAnalytics
import com.valneZa.epaper.config.targets.TargetHardcodedValues
import com.valneZa.epaper.domain.account.AuthManager
import com.valneZa.epaper.domain.account.paywall.PaywallSystemManager
import com.valneZa.epaper.domain.inapp.InAppManager
import com.valneZa.epaper.domain.inapp.PurchaseEventsListenerImpl
import com.valneZa.epaper.misc.device.DeviceInformationHelper
import com.valneZa.epaper.misc.extensions.android.bundleTostring
import com.valneZa.epaper.misc.helpers.L
import com.valneZa.epaper.misc.helpers.Strings
import com.valneZa.epaper.misc.preferences.CustomPreferences

import java.util.Locale

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FirebaseStatisticsManager @Inject constructor(
    context: Context,
    val deviceInformationHelper: DeviceInformationHelper,
    val targetHardcodedValues: TargetHardcodedValues,
    val purchaseEventsListener: PurchaseEventsListenerImpl,
    val inAppOpenStatus: InAppOpenStatus,
    val authManager: AuthManager,
    val pianoEntitlementController: PianoEntitlementController,
    val oidcLoginController: OIDCLoginController,
    val preferences: CustomPreferences,
    val paywallSystemManager: PaywallSystemManager
) {

    private var firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    /**
     * Gates initialize, setFirebaseUser and the Firebase logEvent call. The debug logging in
     * sendEvent runs whatever its value.
     */
    private var isFirebaseStatisticsEnabled = true

    /**
     * Read on every event, so it reflects the login state at send time rather than at
     * construction.
     */
    private val loginStatus: String
        get() = if (authManager.isUserLoggedIn) "logged_in" else "logged_out"

    init {
        initialize(context)

        // Product and subscription purchases both report the purchase's first SKU with whatever
        // context InAppOpenStatus holds at that moment. This means setContext must run before the
        // purchase flow starts.
        purchaseEventsListener.addPurchaseStatusListener(object : InAppManager.OnInAppPurchaseEventsListener {
            override fun onProductPurchaseEvent(activity: Activity?, purchase: Purchase) {
                inAppPurchase(purchase.getSkus()[0], inAppOpenStatus.currentContext)
            }

            override fun onSubscriptionEvent(activity: Activity?, purchase: Purchase) {
                inAppPurchase(purchase.getSkus()[0], inAppOpenStatus.currentContext)
            }
        })
    }

    /**
     * Writes into the given bundle in place. It also updates the stored last-known ids as a side
     * effect, so every sent event refreshes them.
     */
    private fun addUserInfoParams(params: Bundle) {
        val entitlement = pianoEntitlementController.entitlement

        params.putString("login_status", loginStatus)
        params.putString("user_status", entitlement?.customVars?.get("userType"))
        // The let runs even when the entitlement or the variable is missing, so null maps to
        // unsubscribed. Only the exact string "true" gives subscribed.
        params.putString("user_substatus", entitlement?.customVars?.get("hasSubscription").let {
            if (it == "true") "subscribed" else "unsubscribed"
        })
        params.putString("trial_registration", entitlement?.customVars?.get("regTrialActive"))

        // Example: under OIDC login with oidcUserData null, or without OIDC and with no paywall
        // user, the id falls back to lastKnownC1UserId. The chosen value, possibly null, is then
        // written back to preferences.
        val c1UserId = paywallSystemManager.isOIDCLogin().let {
            if (it)
                oidcLoginController.oidcUserData?.c1UserId
            else
                authManager.paywallUser?.userId
        } ?: preferences.lastKnownC1UserId

        // Only set under OIDC login. Otherwise the tamedia_id key is left out of the bundle and
        // the stored value is not touched.
        val tamediaUserId = paywallSystemManager.isOIDCLogin().let {
            if (it)
                oidcLoginController.oidcUserData?.tamediaId ?: preferences.lastKnownTamediaId
            else
                null
        }

        params.putString("c1_id", c1UserId)
        preferences.lastKnownC1UserId = c1UserId

        tamediaUserId?.let {
            params.putString("tamedia_id", it)
            preferences.lastKnownTamediaId = it
        }
    }

    private fun createScreenViewEvent(screenValue: String): StatisticsEvent {
        val firebaseEvent = StatisticsEvent("custom_screen_view")
        firebaseEvent.putString(
            "custom_screen_view",
            StatisticsEvent.limitStringSize(screenValue.lowercase(Locale.getDefault()))
        )

        return firebaseEvent
    }

    private fun initialize(context: Context) {
        if (!isFirebaseStatisticsEnabled) {
            return
        }

        firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        setFirebaseUser()
        // uuid is the same device id that addClientId sends as clientId.
        firebaseAnalytics.setUserProperty("uuid", deviceInformationHelper.id())

        val googleAnalytic = GoogleAnalytics.getInstance(context)
        // Sets the Google Analytics local dispatch period to 60 seconds.
        googleAnalytic.setLocalDispatchPeriod(60)
    }

    private fun putAdditionalParameters(
        additionalParameters: Map<String, String?>?,
        statisticsEvent: StatisticsEvent
    ) {
        // A null map adds nothing, and entries whose value is null are skipped rather than written
        // as null.
        additionalParameters?.forEach { (key, value) ->
            if (value != null) {
                statisticsEvent.putString(key, value)
            }
        }
    }


    private fun setFirebaseUser() {
        val userId = authManager.paywallUser?.userId
        // An empty or missing paywall user id leaves any previously set Firebase user id in place.
        // The OIDC user id is not consulted here.
        if (Strings.isNotEmpty(userId) && isFirebaseStatisticsEnabled) {
            firebaseAnalytics.setUserId(userId)
        }
    }


    fun addClientId(statisticsEvent: StatisticsEvent) {
        statisticsEvent.putString("clientId", deviceInformationHelper.id())
    }

    fun appOpen(appStartStatistics: AppStartStatistics) {
        val appOpenEvent = StatisticsEvent("app_open")

        appOpenEvent.addBaseEventParameters(
            "App Open",
            appStartStatistics.appOpenStatus
        )

        addClientId(appOpenEvent)

        sendEvent(appOpenEvent)
    }

    fun changeTextSize(value: Int) {
        val changeTextSizeEvent = StatisticsEvent("changeTextSize")


        // value is used directly as an index into textSizeLabels, so it must be a valid position
        // in that list.
        changeTextSizeEvent.addBaseEventParameters(
            "Text Size",
            "change",
            StatisticEventsParams.textSizeLabels[value]
        )

        sendEvent(changeTextSizeEvent)
    }

    fun inAppPurchase(inAppType: String, inAppContext: String) {
        val inAppEvent = StatisticsEvent("in_app_purchase_custom")

        inAppEvent.addBaseEventParameters(
            "generic events",
            "in_app_purchase_custom",
            inAppType
        )

        inAppEvent.putString("iap_context", inAppContext)

        sendEvent(inAppEvent)
    }

    fun loginEvent() {
        // Runs before sending, so this event and the ones after it carry the newly logged-in user
        // id.
        setFirebaseUser()

        val statisticEvent = StatisticsEvent("login")

        statisticEvent.addBaseEventParameters(
            "Log",
            "login"
        )

        sendEvent(statisticEvent)
    }

    fun logout() {
        val statisticEvent = StatisticsEvent("logout")

        statisticEvent.addBaseEventParameters(
            "Log",
            "logout"
        )

        sendEvent(statisticEvent)
    }

    fun screenView(screenName: String) {
        var screen = screenName
        // Example: screenView("home") sends custom_screen_view "home" with category "Front". Only
        // the category is renamed, and pagetype is always "default" for this overload.
        if (screen == "home") {
            screen = "Front"
        }

        screenView(
            screenName,
            mapOf(
                "pagetype" to "default",
                "category" to screen
            )
        )
    }

    fun sendEvent(statisticsEvent: StatisticsEvent) {
        sendEvent(statisticsEvent.eventName, statisticsEvent.bundle)
    }

    fun sendShareStatistics(
        link: String,
        additionalParameters: Map<String, String?>?,
        contentType: String = "nativeSharing"
    ) {
        val shareStatisticsEvent = StatisticsEvent("share")

        shareStatisticsEvent.putString(
            "content_type",
            contentType
        )

        shareStatisticsEvent.putString(
            "url",
            link
        )

        // contentType and link are sent both under their own keys and inside the base parameters.
        // The additional parameters are applied after both.
        shareStatisticsEvent.addBaseEventParameters(
            "Network: " + contentType,
            "share",
            "Action target: $link"
        )

        putAdditionalParameters(additionalParameters, shareStatisticsEvent)

        sendEvent(shareStatisticsEvent)
    }

    fun trackContact(action: String) {
        val trackEvent = StatisticsEvent("contact")

        trackEvent.addBaseEventParameters(
            "Contact",
            action
        )

        sendEvent(trackEvent)
    }

    /**
     * Every public event path ends here. The app_name_ga and user parameters are added to the
     * event's bundle, the whole event is logged through L and Alvi, and only then is it sent to
     * Firebase if enabled.
     */
    private fun sendEvent(eventName: String, params: Bundle) {
        params.putString("app_name_ga", targetHardcodedValues.shortAppName);
        addUserInfoParams(params)
        val debugParams = "EventName:" + eventName + " Parameters:" + bundleTostring(params);
        L.e(debugParams)
        Alvi.getInstance().log(debugParams)

        if (isFirebaseStatisticsEnabled) {
            firebaseAnalytics.logEvent(eventName, params)
        }
    }

    fun screenView(
        screenName: String,
        additionalParameters: Map<String, String?>?
    ) {
        // The screen name is lowercased with the default locale and passed through
        // limitStringSize. Additional parameters are added unchanged.
        val screenViewEvent = createScreenViewEvent(screenName)
        putAdditionalParameters(additionalParameters, screenViewEvent)
        sendEvent(screenViewEvent)
    }
}
