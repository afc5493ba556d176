package com.valneZa.epaper.domain.analytics

/**
 * What the app-open event reports: the user's login status at the start.
 */
data class AppStartStatistics(val appOpenStatus: String?)
