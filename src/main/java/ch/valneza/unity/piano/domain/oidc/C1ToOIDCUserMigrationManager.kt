/*
 * Migrates a user who holds a C1 session id to OIDC once the remote config reports OIDC as active.
 * init either tries the migration at once or, when OIDC is off, registers a config-update listener
 * that retries it later and resets the migrated flag to false. The migration runs only while the
 * flag in OIDCPreferences is unset and a non-empty C1 session id exists. On success it notifies
 * the state listener and, except for the app12 target, requests entitlements.
 */
package ch.valneza.unity.piano.domain.oidc

import ch.valneza.unity.piano.api.PianoOIDCStateListener
import ch.valneza.unity.piano.config.PianoConfigParameters
import ch.valneza.unity.piano.config.PianoTarget
import ch.valneza.unity.piano.data.PianoRemoteConfigParametersProvider
import ch.valneza.unity.piano.data.local.OIDCPreferences
import ch.valneza.unity.piano.domain.entitlement.PianoEntitlementTokenProvider
import timber.log.Timber

class C1ToOIDCUserMigrationManager(
    private val oidcLoginController: OIDCLoginController,
    private val oidcPreferences: OIDCPreferences,
    private val pianoOIDCStateListener: PianoOIDCStateListener,
    private val remoteConfigParametersProvider: PianoRemoteConfigParametersProvider,
    private val pianoConfigParameters: PianoConfigParameters,
    private val entitlementTokenProvider: PianoEntitlementTokenProvider
) {
    /**
     * When migrateC1User reports false, this method does nothing further, and no entitlement call
     * is made.
     */
    private fun migrateC1UserIfNeeded() {
        val c1SessionId = pianoOIDCStateListener.c1SessionId
        Timber.d("OIDC user migration $c1SessionId ${oidcPreferences.isC1UserMigrated()} ${c1SessionId.isNullOrEmpty()}")
        if (!oidcPreferences.isC1UserMigrated() && !c1SessionId.isNullOrEmpty()) {
            oidcLoginController.migrateC1User(c1SessionId) { isMigrated ->
                if (isMigrated) {
                    pianoOIDCStateListener.onUserMigrated()
                    if (pianoConfigParameters.pianoTarget != PianoTarget.app12) entitlementTokenProvider.makeEntitlementCall()
                }
            }
        }
    }

    fun init() {
        if (remoteConfigParametersProvider.isOIDCActive()) {
            migrateC1UserIfNeeded()
        } else {
            // The listener is registered only in this branch and is never removed here, so every
            // later config update that finds OIDC active calls migrateC1UserIfNeeded again. The
            // preference check then decides whether anything runs.
            remoteConfigParametersProvider.addConfigUpdateListener {
                if (remoteConfigParametersProvider.isOIDCActive()) {
                    migrateC1UserIfNeeded()
                }
            }
            // Clearing the flag while OIDC is inactive means an earlier migration is not treated
            // as done once OIDC is switched back on.
            oidcPreferences.setC1UserMigrated(false)
            Timber.d("OIDC user migration init ${oidcPreferences.isC1UserMigrated()}")
        }
    }

}
