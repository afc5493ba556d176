/*
 * OIDCLoginController calls these on each login and each ended session.
 */
package ch.valneza.unity.piano.domain.oidc

interface OIDCLoginStateListener {
    fun onOIDCLogin()
    fun onOIDCLogout()
}
