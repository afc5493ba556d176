package ch.valneza.unity.piano.model.oidc

import com.google.gson.annotations.SerializedName

/**
 * The claims of the OIDC id token that the app reads.
 */
data class OIDCUserData(
    @SerializedName("tamedia_id")
    val tamediaId: String? = null,
    @SerializedName("c1_user_id")
    val c1UserId: String? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("email_verified")
    val emailVerified: Boolean? = null,
    @SerializedName("name")
    val name: String? = null,
)
