/*
 * Sends a purchase-tracking event to the server, but only while the user is logged in. execute
 * builds a TrackingModel from the user id, the product id and a yyyyMMdd date string. The model is
 * serialized to JSON and sent as a PUT to the in-app tracking URL, with the current session id
 * appended. The call runs asynchronously through OkHttp, wrapped by Firebase Performance's
 * enqueue. The callback fires on OkHttp's callback thread, and only when the HTTP status is 2xx
 * and the JSON body has statuscode "200".
 */
package com.valneZa.epaper.data.network.interactors

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.valneZa.epaper.config.targets.NetworkTargetConstants
import com.valneZa.epaper.data.models.network.TrackingModel
import com.valneZa.epaper.domain.account.AuthManager
import com.valneZa.epaper.misc.converters.ObjectToStringConverter
import com.valneZa.epaper.misc.helpers.L
import com.valneZa.h24.epaper.data.network.HttpClientProvider
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import org.json.JSONObject

class TrackPurchaseInteractor @Inject constructor(private val authManager: AuthManager,
                                                  private val objectToStringConverter: ObjectToStringConverter,
                                                  private val networkTargetConstants: NetworkTargetConstants,
                                                  private val httpClientProvider: HttpClientProvider) {

    companion object {
        /**
         * Year, month and day digits with no separators, so string order matches date order;
         * Locale.US keeps the digits ASCII whatever the device locale.
         */
        const val FORMAT_DATE = "yyyyMMdd"
        const val MONTH_AMOUNT = 1
    }

    private var JSON : MediaType? = null

    init {
        JSON = "application/json; charset=utf-8".toMediaTypeOrNull()
    }

    /**
     * SimpleDateFormat uses the device's default time zone, so a timestamp near midnight can land
     * on a different day than its UTC date.
     */
    private fun getPurchaseTimeExpiration(purchaseTime: Long): String {
        val simpleDateFormat = SimpleDateFormat(FORMAT_DATE, Locale.US)
        val expirationDate = Date(purchaseTime)
        L.d(simpleDateFormat.format(expirationDate))
        return simpleDateFormat.format(expirationDate)
    }

    private fun prepareRequestBuilder(trackingModel: TrackingModel): Request.Builder {
        val requestBuilder = httpClientProvider.prepareRequestBuilder(provideURL())
        // The same converter output is used for the body and the log line below, so the log shows
        // exactly what is sent.
        val body = RequestBody.create(JSON, objectToStringConverter.toString(trackingModel))
        L.d("send in-app purchase tracking event "+objectToStringConverter.toString(trackingModel))
        requestBuilder.put(body)
        return requestBuilder
    }

    private fun prepareTrackModel(userId: String?, productId: String, purchaseTime: Long): TrackingModel {
        // The product id fills two constructor slots of TrackingModel.
        return TrackingModel(userId, productId, productId, getPurchaseTimeExpiration(purchaseTime))
    }

    /**
     * The session id is read on every call, so the URL follows the current session; it is
     * concatenated straight onto the base URL with no separator added.
     */
    private fun provideURL() = networkTargetConstants.getInAppTrackingURL() + authManager.sessionId

    private fun sendRequest(model: TrackingModel, callback: () -> Unit) {
        httpClientProvider.okHttpClient.newCall(prepareRequestBuilder(model).build())?.let {
            call -> FirebasePerfOkHttpClient.enqueue(call, object : Callback {

                override fun onFailure(call: Call, e: IOException) {
                }

                override fun onResponse(call: Call, response: Response) {
                    // Non-2xx responses end here silently, and the callback is not invoked.
                    if (response.code in 200..299) {
                        // string() consumes the body, so it can be read only once.
                        val responseBody = response.body?.string()

                        if (!responseBody.isNullOrEmpty()) {
                            responseBody?.let {
                                val jsonResponse = JSONObject(responseBody)

                                // optString returns an empty string when the key is absent and
                                // stringifies numbers, so both "200" and a numeric 200 match.
                                if(jsonResponse.optString("statuscode") == "200") {
                                    callback()
                                }
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * The expirationDate argument is passed through as the timestamp that gets formatted; when the
     * user is not logged in, nothing is sent and the callback never runs.
     */
    fun execute(userId: String, productId: String, expirationDate: Long, callback: () -> Unit) {
        L.d("Making tracking call $productId ${authManager.isUserLoggedIn}")
        if (authManager.isUserLoggedIn) {
            prepareTrackModel(userId, productId, expirationDate).apply {
                sendRequest(this, callback)
            }
        }
    }
}
