package com.valneZa.h24.epaper.data.network.interactors

import com.valneZa.h24.epaper.data.network.HttpClientProvider

import java.io.IOException

import javax.inject.Inject

import okhttp3.HttpUrl.Companion.toHttpUrl
import org.json.JSONObject

/**
 * The share link of a story: the share service at the given URL answers the story's parameters
 * with its signed link ({"url": ...}). Blocking, so it runs off the main thread.
 */
class ShareDataInteractor @Inject constructor(private val httpClientProvider: HttpClientProvider) {

    @Throws(IOException::class)
    fun loadShareLink(shareUrl: String, parameters: Map<String, String>): String {
        val url = shareUrl.toHttpUrl().newBuilder().apply {
            parameters.forEach { (name, value) -> addQueryParameter(name, value) }
        }.build()
        val request = httpClientProvider.prepareRequestBuilder(url.toString()).get().build()
        httpClientProvider.okHttpClient.newCall(request).execute().use { response ->
            val reply = response.body?.string()
            if (!response.isSuccessful || reply == null) {
                throw IOException("HTTP ${response.code}: $reply")
            }
            return JSONObject(reply).optString(KEY_URL).ifEmpty { throw IOException("No link: $reply") }
        }
    }

    companion object {
        private const val KEY_URL = "url"
    }
}
