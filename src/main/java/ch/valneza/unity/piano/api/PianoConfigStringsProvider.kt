/*
 * The host app supplies the raw config strings and registers a listener here; onUpdate is meant to
 * signal changes to those strings.
 */
package ch.valneza.unity.piano.api

interface PianoConfigStringsProvider {
    fun interface OnConfigUpdatedListener {
        fun onConfigUpdated()
    }

    val pianoFBConfigString: String
    val pianoTermIdToProductIdMap: String
    val pianoOIDCConfigString: String
    /**
     * Optional; null unless the host overrides it.
     */
    val pianoAdditionalCss: String? get() =  null
    val paywallServiceId: String
    val tokenAlwaysRefreshStatus: String get() = ""

    fun setOnConfigUpdatedListener(onConfigUpdatedListener: OnConfigUpdatedListener)
    fun onUpdate()
}
