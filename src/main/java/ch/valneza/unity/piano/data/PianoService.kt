/*
 * Retrofit API in which every call takes the full endpoint through @Url, so callers build the
 * URLs. Responses come back as raw strings, except authToken, which is converted into an
 * OIDCRefreshToken. All calls are suspend functions and must be called from a coroutine.
 */
package ch.valneza.unity.piano.data

import ch.valneza.unity.piano.model.entitlement.EntitlementRequestParameters
import ch.valneza.unity.piano.model.oidc.OIDCAuthRequestObject
import ch.valneza.unity.piano.model.oidc.OIDCRefreshToken
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

interface PianoService {

    @PUT
    suspend fun flushCache(@Url endPoint: String): String?

    @Headers("Content-Type: application/json")
    @POST
    suspend fun getAnonymousInAppEntitlements(
        @Url endPoint: String,
        @Body entitlementRequestParameters: EntitlementRequestParameters
    ): String?

    @Headers("Content-Type: application/json")
    @POST
    suspend fun authToken(@Url endPoint : String,
        @Body oidcAuthRequestObject: OIDCAuthRequestObject,
    ) : OIDCRefreshToken?

    @GET
    suspend fun getC1EntitlementInfoWithAuthToken(@Url endPoint : String, @Header("Authorization") authToken: String): String?
    @GET
    suspend fun getC1EntitlementInfo(@Url endPoint: String  ): String?
}
