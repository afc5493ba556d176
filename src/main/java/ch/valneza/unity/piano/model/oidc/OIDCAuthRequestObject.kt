package ch.valneza.unity.piano.model.oidc

import com.google.gson.annotations.SerializedName

/**
 * Body of the OIDC token request; Gson leaves the null fields out.
 */
data class OIDCAuthRequestObject(
    @SerializedName("grant_type")
    val grantType: String,
    @SerializedName("source_client")
    val sourceClient: String,
    @SerializedName("user_id")
    val userId: String? = null,
    @SerializedName("code")
    val authCode: String? = null,
    @SerializedName("code_verifier")
    val codeVerifier: String? = null,
    @SerializedName("redirect_uri")
    val redirectUri: String? = null,
    @SerializedName("refresh_token")
    val refreshToken: String? = null,
)
