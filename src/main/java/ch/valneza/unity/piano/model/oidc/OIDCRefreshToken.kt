/*
 * Gson model of an OIDC token response: @SerializedName binds each property to its snake_case JSON
 * key, and every property is nullable, so a key missing from the JSON leaves that property null.
 */
package ch.valneza.unity.piano.model.oidc

import com.google.gson.annotations.SerializedName

data class OIDCRefreshToken (
    @SerializedName("access_token")
    val accessToken: String?,
    @SerializedName("token_type")
    val tokenType: String?,
    @SerializedName("id_token")
    val idToken: String?,
    @SerializedName("refresh_token")
    val refreshToken: String?,
    @SerializedName("scope")
    val scope: String?,
    @SerializedName("expires_at")
    val expiresAt: Int?,
    @SerializedName("session_state")
    val sessionState: String?,
    @SerializedName("expires_in")
    val expiresIn: Int?,
    )
