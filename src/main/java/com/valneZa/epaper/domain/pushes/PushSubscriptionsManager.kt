package com.valneZa.epaper.domain.pushes

import com.valneZa.epaper.data.network.Result
import com.valneZa.epaper.data.network.interactors.PushSubscribeInteractor
import com.valneZa.epaper.data.network.interactors.PushSubscriptionsListInteractor
import com.valneZa.epaper.misc.coroutines.AppExecutors
import com.valneZa.epaper.misc.extensions.launchSilent
import com.valneZa.epaper.misc.preferences.PushPreferences
import javax.inject.Inject

/**
 * The breaking-news subscription of the device token at the push service. Callbacks run on the
 * UI context.
 */
class PushSubscriptionsManager @Inject constructor(
    private val pushSubscriptionsInteractor: PushSubscribeInteractor,
    pushSubscriptionStatusInteractor: PushSubscriptionsListInteractor,
    private val pushPreference: PushPreferences,
    private val baseAppExecutors: AppExecutors
) {

    /**
     * Subscribes (or unsubscribes) the token; the callback gets true when the push service took
     * the change, which is then kept as the user's choice. Without a token nothing is sent.
     */
    fun subscribe(token: String?, isSubscribe: Boolean, callback: ((Boolean) -> Unit)? = null) {
        launchSilent(baseAppExecutors.uiContext) {
            val isSuccessful = token != null &&
                pushSubscriptionsInteractor.execute(token, isSubscribe) is Result.Success
            if (isSuccessful) {
                pushPreference.isUserSubscribedOnPushes = isSubscribe
            }
            callback?.invoke(isSuccessful)
        }
    }
}
