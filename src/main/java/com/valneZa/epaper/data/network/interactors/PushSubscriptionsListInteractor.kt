/*
 * Requests the list of push groups that a device token belongs to, through the base push
 * interactor.
 */
package com.valneZa.epaper.data.network.interactors

import com.valneZa.epaper.data.network.Result
import com.valneZa.epaper.domain.firebase.FirebaseConfigValuesProvider
import com.valneZa.epaper.misc.converters.ObjectToStringConverter
import javax.inject.Inject

class PushSubscriptionsListInteractor @Inject constructor(
    firebaseConfigValuesProvider: FirebaseConfigValuesProvider,
    objectToStringConverter: ObjectToStringConverter
) : BasePushInteractor<String>(firebaseConfigValuesProvider, objectToStringConverter) {

    override fun provideURL(): String {
        // The configured template gets the token in place of <token>. Without a template, a
        // built-in URL carrying the token as a query parameter is used, so, unlike the subscribe
        // and register interactors, a missing template does not give an empty URL.
        return pushSettings.groupsGetListURL?.run { replace("<token>", deviceToken) }
            ?: "https://push-service.example/APNS/epaper/www/push_groups_get_list.php?version=6&deviceToken=${deviceToken}"
    }

    suspend fun execute(deviceToken: String): Result<String> {
        return super.execute(deviceToken, String::class.java)
    }
}
