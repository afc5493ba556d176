package com.valneZa.h24.epaper.data.network.interactors

import com.valneZa.epaper.config.targets.NetworkTargetConstants
import com.valneZa.epaper.misc.converters.ObjectToStringConverter
import com.valneZa.epaper.misc.coroutines.AppExecutors
import com.valneZa.epaper.misc.extensions.launchSilent
import com.valneZa.epaper.misc.utils.BaseHandlerUtils
import com.valneZa.h24.epaper.data.network.HttpClientProvider

import java.io.IOException

import javax.inject.Inject

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * A call of the e-paper data API: the body that prepareXMLBody builds is POSTed to the data URL and
 * the JSON reply is read into the model class. The callback runs on the main thread with the model,
 * or with the error (an HTTP error status, a network failure or an unreadable reply).
 */
abstract class BaseInteractor<T> {

    @Inject
    lateinit var httpClientProvider: HttpClientProvider

    @Inject
    lateinit var networkTargetConstants: NetworkTargetConstants

    @Inject
    lateinit var objectToStringConverter: ObjectToStringConverter

    @Inject
    lateinit var appExecutors: AppExecutors

    @Inject
    lateinit var baseHandlerUtils: BaseHandlerUtils

    /**
     * The target whose data is asked for; null for this app's own.
     */
    var targetApp: String? = null
        protected set

    fun setTarget(target: String?) {
        targetApp = target
    }

    abstract suspend fun prepareXMLBody(): String?

    fun execute(clazz: Class<T>, callback: (T?, Throwable?) -> Unit) {
        launchSilent(appExecutors.ioContext) {
            var model: T? = null
            var error: Throwable? = null
            try {
                model = load(clazz)
            } catch (e: Exception) {
                error = e
            }
            baseHandlerUtils.post { callback(model, error) }
        }
    }

    private suspend fun load(clazz: Class<T>): T {
        val body = prepareXMLBody() ?: throw IOException("No request body")
        val request = httpClientProvider.prepareRequestBuilder(networkTargetConstants.getBaseDataUrl())
            .post(body.toRequestBody(XML))
            .build()
        httpClientProvider.okHttpClient.newCall(request).execute().use { response ->
            val reply = response.body?.string()
            if (!response.isSuccessful) {
                throw IOException("HTTP ${response.code}: $reply")
            }
            return reply?.let { objectToStringConverter.fromString(it, clazz) }
                ?: throw IOException("Unreadable reply: $reply")
        }
    }

    companion object {
        private val XML = "text/xml; charset=utf-8".toMediaType()
    }
}
