package ch.valneza.unity.piano.model.config

/**
 * The entitlement URLs hold the placeholders [tenant], [c1uid] and [tamediaId].
 */
data class PianoFBConfigInfo(
    val aid: String? = null,
    val enabled: Boolean = false,
    val authType: String? = null,
    val entitlementC1Url: String? = null,
    val entitlementGhostUrl: String? = null,
    val flushCacheUrl: String? = null,
    val hybrisToAnonymous: Boolean? = null,
    val disableOverlays: Boolean? = null,
)
