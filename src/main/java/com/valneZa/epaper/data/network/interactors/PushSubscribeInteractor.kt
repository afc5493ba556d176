/*
 * Builds the push group subscription URL for a device token and runs it through the base push
 * interactor, which returns a String result.
 */
package com.valneZa.epaper.data.network.interactors

import com.valneZa.epaper.config.network.PushConstants
import com.valneZa.epaper.data.network.Result
import com.valneZa.epaper.domain.firebase.FirebaseConfigValuesProvider
import com.valneZa.epaper.misc.converters.ObjectToStringConverter
import javax.inject.Inject

class PushSubscribeInteractor @Inject constructor(
    firebaseConfigValuesProvider: FirebaseConfigValuesProvider,
    objectToStringConverter: ObjectToStringConverter)
      : BasePushInteractor<String>(firebaseConfigValuesProvider, objectToStringConverter) {

    private var isSubscribeToPushes = false

    override fun provideURL(): String {
        return pushSettings.groupsSubscriptionURL?.run {
            // The group parameter is always appended and is left empty when not subscribing,
            // ending in group_name[]= with no value; a missing template yields an empty URL.
            replace("<token>", deviceToken) + "&group_name[]=${if (isSubscribeToPushes) PushConstants.BREAKING_NEWS_SUBSCRIPTION else ""}"
        } ?: ""
    }

    suspend fun execute(deviceToken: String, isSubscribeToPushes: Boolean): Result<String> {
        // Stored before delegating, so that provideURL sees this call's choice.
        this.isSubscribeToPushes = isSubscribeToPushes
        return super.execute(deviceToken, String::class.java)
    }
}
