// Stand-in for the Piano API client (io.piano.android.api.PianoClient): the Piano REST service
// cannot be had here. It posts what its caller hands in to the service at the URL of the system
// property piano.api.url, set by a run or a test, and reads the answer as a TermConversion with
// the shipped Moshi adapters. With no service configured it fails with an IOException.
package io.piano.android.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import io.piano.android.api.anon.model.TermConversion
import java.io.IOException
import java.util.Date
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request

class PianoClient {

    private val httpClient = OkHttpClient()

    private val moshi: Moshi = Moshi.Builder()
        .add(Date::class.java, EpochSecondsDateAdapter().nullSafe())
        .build()

    /**
     * Creates a conversion of the term for the user whose OIDC id token is given, with the store
     * receipt.
     */
    fun createExternalConversion(aid: String, termId: String, receipt: String, userToken: String?): TermConversion {
        val url = System.getProperty(PROPERTY_API_URL) ?: throw IOException("no Piano API service configured")
        val body = FormBody.Builder()
            .add("aid", aid)
            .add("termId", termId)
            .add("receipt", receipt)
            .apply { if (userToken != null) add("userToken", userToken) }
            .build()
        val request = Request.Builder().url(url).post(body).build()
        httpClient.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw PianoApiException(response.code)
            val text = response.body?.string().orEmpty()
            return moshi.adapter(TermConversion::class.java).fromJson(text)
                ?: throw IOException("empty conversion answer")
        }
    }

    private class EpochSecondsDateAdapter : JsonAdapter<Date>() {
        override fun fromJson(reader: JsonReader): Date = Date(reader.nextLong() * 1000)

        override fun toJson(writer: JsonWriter, value: Date?) {
            writer.value(value!!.time / 1000)
        }
    }

    companion object {
        const val PROPERTY_API_URL = "piano.api.url"
    }
}
