/*
 * Sends two Firebase Analytics events, an app open and a story open, each with the short app name
 * and the login status added before logging. The bundle is filled on the caller's thread, then
 * handed to AsyncManager, which runs the logEvent call.
 */
package com.valneZa.epaper.domain.analytics

import android.content.Context
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import com.valneZa.epaper.config.targets.TargetHardcodedValues
import com.valneZa.epaper.data.models.local.EditionTrackingData
import com.valneZa.epaper.domain.account.AuthManager
import com.valneZa.epaper.misc.exectors.AsyncManager
import com.valneZa.epaper.misc.utils.DateFormatUtils

import javax.inject.Inject

/**
 * The publisher's own tracking of app opens and opened stories, sent off the calling thread with
 * the app, the login status and the edition date.
 */
class TamediaAnalyticsHelper @Inject constructor(
    private val context: Context,
    private val authManager: AuthManager,
    private val targetHardcodedValues: TargetHardcodedValues,
    private val dateUtils: DateFormatUtils,
    private val asyncManager: AsyncManager
) {

    fun trackAppOpen() {
        track(EVENT_APP_OPEN, Bundle())
    }

    fun trackOpenStory(editionPubDate: String, data: EditionTrackingData) {
        val params = Bundle()
        // If the tracking map also has an edition_date key, it overwrites this formatted date,
        // since the later put wins.
        params.putString("edition_date", dateUtils.formatUpdateTS(editionPubDate))
        data.toTrackingMap().forEach { (key, value) -> params.putString(key, value) }
        track(EVENT_OPEN_STORY, params)
    }

    private fun track(eventName: String, params: Bundle) {
        // These two keys are added last, so they override any entries of the same name from the
        // tracking data.
        params.putString("app_name", targetHardcodedValues.shortAppName)
        params.putString("login_status", authManager.loginStatus)
        // The task reads params later, so the bundle must not be changed after this point.
        asyncManager.execute {
            FirebaseAnalytics.getInstance(context).logEvent(eventName, params)
        }
    }

    companion object {
        private const val EVENT_APP_OPEN = "tamedia_app_open"
        private const val EVENT_OPEN_STORY = "tamedia_open_story"
    }
}
