package com.valneZa.epaper.domain.analytics

import com.valneZa.epaper.domain.account.AuthManager

import javax.inject.Inject
import javax.inject.Singleton

/**
 * App-level statistics: the first activity created in the app's process counts as the app open.
 */
@Singleton
class BaseStatisticsManager @Inject constructor(
    private val firebaseStatisticsManager: FirebaseStatisticsManager,
    private val tamediaAnalyticsHelper: TamediaAnalyticsHelper,
    private val authManager: AuthManager
) {

    private var isAppOpenTracked = false

    fun onActivityCreate() {
        if (isAppOpenTracked) return
        isAppOpenTracked = true
        firebaseStatisticsManager.appOpen(AppStartStatistics(authManager.loginStatus))
        tamediaAnalyticsHelper.trackAppOpen()
    }
}
