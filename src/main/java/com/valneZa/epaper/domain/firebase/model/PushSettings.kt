package com.valneZa.epaper.domain.firebase.model

/**
 * Push service URLs from remote config (JSON). The push interactors fill in the device token.
 */
data class PushSettings(
    val groupsSubscriptionURL: String? = null,
    val groupsGetListURL: String? = null,
    val androidAPNSReceiverManagerURL: String? = null
)
