package com.valneZa.epaper.ui.app

import com.valneZa.epaper.domain.customAlert.CustomAlertsTracker

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Creates at the app's start what the user sees follow the app's lifecycle: the custom alerts of
 * remote config, shown after each config load and app resume.
 */
@Singleton
class ApplciationLifecycleListener @Inject constructor(
    val customAlertsTracker: CustomAlertsTracker
)
