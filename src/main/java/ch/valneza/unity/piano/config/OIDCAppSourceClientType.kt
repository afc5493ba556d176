/*
 * String constants naming the app source client types used for OIDC.
 */
package ch.valneza.unity.piano.config

class OIDCAppSourceClientType {
    companion object {
        const val APP_EPAPER = "appepaper"
        const val APP_SOURCE = "app"
    }
}
