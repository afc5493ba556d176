/*
 * Stores OIDC session data in its own private preferences file: the last user email, the refresh
 * token and its raw response, an entitlement string and a migration flag. Each accessor pairs one
 * key constant with a BasePreferences string or boolean helper. String reads return an empty
 * string when nothing is stored, and the migration flag reads false until it is set.
 */
package ch.valneza.unity.piano.data.local

import android.content.Context

class OIDCPreferences(context: Context) : BasePreferences(context) {

    companion object {
        /**
         * Name of the preferences file; renaming it leaves values saved under the old name
         * unreachable.
         */
        const val OIDC_PREFS = "OIDCPrefs"
        /**
         * Key strings are persisted, so changing one orphans any value already stored under the
         * old key.
         */
        const val OIDC_REFRESH_TOKEN_RESPONSE = "oidc_refresh_token_response"
        const val ENTITLEMENT = "piano_entitlement"
        const val OIDC_REFRESH_TOKEN = "oidc_refresh_token"
        
        /**
        Whether the old user has already been migrated.
         */
        const val C1_USER_MIGRATED = "c1_user_migrated"
        const val OIDC_ID_TOKEN = "oidc_id_token"
        const val LAST_USER_EMAIL = "last_user_email"
    }

    override fun getPrefsName(): String = OIDC_PREFS
    
    fun getLastUserEmail(): String = getStringValue(LAST_USER_EMAIL, "")
    
    fun setLastUserEmail(value: String) {
        setStringValue(LAST_USER_EMAIL, value)
    }

    fun setRefreshToken(value: String) {
        setStringValue(OIDC_REFRESH_TOKEN, value)
    }

    fun getRefreshToken(): String = getStringValue(OIDC_REFRESH_TOKEN)
    
    fun setRefreshTokenResponse(value: String) {
        setStringValue(OIDC_REFRESH_TOKEN_RESPONSE, value)
    }
    
    fun getRefreshTokenResponse(): String = getStringValue(OIDC_REFRESH_TOKEN_RESPONSE)
    
    fun getEntitlement(): String = getStringValue(ENTITLEMENT)
    
    fun setEntitlement(value: String) {
        setStringValue(ENTITLEMENT, value)
    }
    
    /**
     * Reads false on a fresh install or after the data is cleared, until setC1UserMigrated(true)
     * is called.
     */
    fun isC1UserMigrated(): Boolean = getBooleanValue(C1_USER_MIGRATED, false)

    fun setC1UserMigrated(isMigrated: Boolean) {
        setBooleanValue(C1_USER_MIGRATED, isMigrated)
    }
}
