/*
 * Callbacks and flags through which the host follows OIDC login, logout and user migration.
 */
package ch.valneza.unity.piano.api

interface PianoOIDCStateListener {
    fun onLogin()
    fun onLogout(isLoggedInToPiano: Boolean, userEmail: String?)
    val isForceOIDCActivated: Boolean
    val c1SessionId: String?
    fun onUserMigrated()
}
