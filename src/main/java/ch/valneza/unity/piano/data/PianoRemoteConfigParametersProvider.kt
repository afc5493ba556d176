/*
 * Parses three config strings from the host provider into typed configs and selects the variant
 * that matches the configured Piano or OIDC API type. Construction parses at once and registers a
 * callback with the host provider. Each host update then re-parses all three strings before every
 * added listener is notified. Getters read the parsed fields and the mutable PianoConfigParameters
 * each time they are called, so their results change after an update or after a parameter change.
 */
package ch.valneza.unity.piano.data

import ch.valneza.unity.piano.api.PianoConfigStringsProvider
import ch.valneza.unity.piano.api.PianoOIDCStateListener
import ch.valneza.unity.piano.config.OIDCApiType
import ch.valneza.unity.piano.config.PianoApiType
import ch.valneza.unity.piano.config.PianoConfigParameters
import ch.valneza.unity.piano.misc.PianoObjectToStringConverter
import ch.valneza.unity.piano.model.config.OIDCFBConfig
import ch.valneza.unity.piano.model.config.OIDCLoginConfig
import ch.valneza.unity.piano.model.config.PianoFBConfig
import ch.valneza.unity.piano.model.config.PianoFBConfigInfo
import ch.valneza.unity.piano.model.config.PianoTermIdToProductIdMappingConfig
import ch.valneza.unity.piano.model.config.TermIdToProductIdMappingConfig
import com.google.gson.reflect.TypeToken

class PianoRemoteConfigParametersProvider(
    private val pianoConfigStringsProvider: PianoConfigStringsProvider,
    private val objectToStringConverter: PianoObjectToStringConverter,
    private val pianoConfigParameters: PianoConfigParameters,
    private val pianoOIDCStateListener: PianoOIDCStateListener,
) {
    /**
     * Holds null when the converter returns null. It is public and mutable, so an outside
     * assignment lasts only until the next update re-parses it.
     */
    var pianoFBConfig: PianoFBConfig? = null
    var oidcFBConfig: OIDCFBConfig? = null
    private var termIdToProductIdMappingConfig: PianoTermIdToProductIdMappingConfig? = null

    /**
     * Being a set, adding the same lambda instance twice keeps one entry; removal only works with
     * that same instance.
     */
    private val configUpdateListeners = mutableSetOf<() -> Unit>()

    init {
        loadConfigs()
        pianoConfigStringsProvider.setOnConfigUpdatedListener {
            loadConfigs()
            // Listeners run after loadConfigs, so they read the freshly parsed configs.
            configUpdateListeners.forEach { it.invoke() }
        }
    }

    private fun parseOidcConfig(): OIDCFBConfig? {
        return objectToStringConverter.fromString<OIDCFBConfig>(
            pianoConfigStringsProvider.pianoOIDCConfigString,
            object : TypeToken<OIDCFBConfig>() {}.type
        )
    }

    private fun parsePianoFBConfig(): PianoFBConfig? {
        return objectToStringConverter.fromString<PianoFBConfig>(
            pianoConfigStringsProvider.pianoFBConfigString,
            PianoFBConfig::class.java
        )
    }

    private fun parseTermIdToProductIdMappingConfig(): PianoTermIdToProductIdMappingConfig? {
        return objectToStringConverter.fromString<PianoTermIdToProductIdMappingConfig>(
            pianoConfigStringsProvider.pianoTermIdToProductIdMap,
            PianoTermIdToProductIdMappingConfig::class.java,
        )
    }

    private fun loadConfigs() {
        pianoFBConfig = parsePianoFBConfig()
        oidcFBConfig = parseOidcConfig()
        termIdToProductIdMappingConfig = parseTermIdToProductIdMappingConfig()
    }

    fun addConfigUpdateListener(listener: () -> Unit) {
        this.configUpdateListeners.add(listener)
    }

    fun removeConfigUpdateListener(listener: () -> Unit) {
        this.configUpdateListeners.remove(listener)
    }

    val aid: String?
        get() {
            // For example, with pianoApiType sandbox this is the staging block's aid; it is null
            // when the Piano config did not parse.
            return currentPianoFBConfigInfo?.aid
        }

    val currentOIDCConfig: OIDCFBConfig?
        get() = oidcFBConfig

    val currentOIDCLoginConfig: OIDCLoginConfig?
        get() {
            // onelog and staging pick their own blocks; every other OIDC API type falls back to
            // prod.
            val oidcConfig = when (pianoConfigParameters.oidcApiType) {
                OIDCApiType.onelog -> oidcFBConfig?.onelog
                OIDCApiType.staging -> oidcFBConfig?.staging
                else -> oidcFBConfig?.prod
            }
            return oidcConfig
        }

    val currentPianoFBConfigInfo: PianoFBConfigInfo?
        get() {
            // sandbox reads the staging block and igr reads the igr block; any other type reads
            // prod.
            val config = when (pianoConfigParameters.pianoApiType) {
                PianoApiType.sandbox -> pianoFBConfig?.staging
                PianoApiType.igr -> pianoFBConfig?.igr
                else -> pianoFBConfig?.prod
            }
            return config
        }

    /**
     * Read live from the host on every access, not cached by loadConfigs.
     */
    val paywallServiceId: String get() = pianoConfigStringsProvider.paywallServiceId

    fun getTermIdToProductIdMappingConfig(): List<TermIdToProductIdMappingConfig>? {
        // Only prod reads the prod mapping; sandbox and every other type read igr, unlike
        // currentPianoFBConfigInfo, where sandbox reads staging.
        return when (pianoConfigParameters.pianoApiType) {
            PianoApiType.prod -> termIdToProductIdMappingConfig?.prod
            else -> termIdToProductIdMappingConfig?.igr
        }
    }

    val tokenAlwaysRefreshStatus: String get() = pianoConfigStringsProvider.tokenAlwaysRefreshStatus

    fun isOIDCActive(): Boolean {
        // The host's force flag wins even when the config is missing; otherwise useOIDCLoginFlow
        // must be exactly true, so null counts as off.
        return pianoOIDCStateListener.isForceOIDCActivated || currentOIDCLoginConfig?.useOIDCLoginFlow == true
    }

    fun isOIDCPurchaseTrackingActive(): Boolean {
        // Both conditions must hold; for example, a forced OIDC login with sendPurchaseInfo null
        // yields false.
        return isOIDCActive() && currentOIDCLoginConfig?.sendPurchaseInfo == true
    }
}
