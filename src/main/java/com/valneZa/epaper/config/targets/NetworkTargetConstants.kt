/*
 * Builds the two network endpoints, choosing staging or production hosts from a stored preference.
 * Production data can also take its base host from remote config.
 */
package com.valneZa.epaper.config.targets

import com.valneZa.epaper.domain.firebase.FirebaseConfigValuesProvider
import com.valneZa.epaper.misc.preferences.CustomPreferences

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NetworkTargetConstants @Inject constructor(
    private val firebaseConfigValuesProvider: FirebaseConfigValuesProvider,
    private val preferences: CustomPreferences,
) {
    fun getBaseDataUrl(): String {
        return if (preferences.isUseStagingApi) {
            "https://epaper-api-dev.example/hugo2go-epapi" + "/4.5/getData"

        } else {
            (firebaseConfigValuesProvider.getBaseUrl()
            ?: "https://epaper-api.example") + "/4.5/getData"
        }
    }


    /**
     * The same staging preference picks the igr tracking host; both paths end in the same
     * subscription-update route.
     */
    fun getInAppTrackingURL(): String {
        return if (preferences.isUseStagingApi) {
            "https://tgt-igr.tracking.example/tamws/iosapp/updAppleSubscription/"
        } else {
            "https://tgt.tracking.example/tamws/iosapp/updAppleSubscription/"
        }
    }
}
