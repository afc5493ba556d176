/*
 * Per-environment OIDC switches: login flow, purchase reporting and service URLs.
 */
package ch.valneza.unity.piano.model.config

data class OIDCLoginConfig(
    val useOIDCLoginFlow: Boolean? = null,
    val sendPurchaseInfo: Boolean? = null,
    val session: OIDCSessionConfig? = null,
)
