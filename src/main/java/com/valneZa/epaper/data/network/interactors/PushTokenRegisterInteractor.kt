/*
 * Registers a device token with the push receiver manager and runs the request through the base
 * push interactor. It fills the configured URL template with the language, the token and a
 * push-enabled flag.
 */
package com.valneZa.epaper.data.network.interactors

import com.valneZa.epaper.config.targets.TargetConstants
import com.valneZa.epaper.data.network.Result
import com.valneZa.epaper.domain.firebase.FirebaseConfigValuesProvider
import com.valneZa.epaper.misc.converters.ObjectToStringConverter
import javax.inject.Inject

class PushTokenRegisterInteractor @Inject constructor(
    firebaseConfigValuesProvider: FirebaseConfigValuesProvider,
    objectToStringConverter: ObjectToStringConverter,
    targetConstants: TargetConstants
) : BasePushInteractor<String>(firebaseConfigValuesProvider, objectToStringConverter) {

    private var isOSPushEnabled = false
    /**
     * Read once at construction, so a later locale change does not reach this instance.
     */
    private var language = targetConstants.getCurrentLocale().language

    override fun provideURL(): String {
        return  pushSettings.androidAPNSReceiverManagerURL?.run {
            // Renaming deviceToken to token comes before the <token> substitution, so a template
            // ending ?deviceToken=<token> becomes ?token= followed by the actual token; a missing
            // template gives an empty URL.
            replace("<lang>", language)
                .replace("deviceToken", "token")
                .replace("<token>", deviceToken)
                .replace(
                    "<push_enabled>",
                    if (isOSPushEnabled) "yes" else "no"
                )
        } ?: ""
    }

    suspend fun execute(deviceToken: String, isOSPushEnabled: Boolean): Result<String> {
        // Set before delegating, so provideURL writes yes or no for this call.
        this.isOSPushEnabled = isOSPushEnabled
        return super.execute(deviceToken, String::class.java)
    }
}
