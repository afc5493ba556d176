package com.valneZa.epaper.data.network.interactors

import com.valneZa.epaper.data.network.Result
import com.valneZa.epaper.domain.firebase.FirebaseConfigValuesProvider
import com.valneZa.epaper.domain.firebase.model.PushSettings
import com.valneZa.epaper.misc.converters.ObjectToStringConverter

import java.io.IOException

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * A call of the push service: a GET of the URL that the subclass builds from the remote config
 * push settings and the device token. The reply is handed back as text, or read into the model
 * class.
 */
abstract class BasePushInteractor<T>(
    private val firebaseConfigValuesProvider: FirebaseConfigValuesProvider,
    private val objectToStringConverter: ObjectToStringConverter
) {

    @Inject
    lateinit var okHttpClient: OkHttpClient

    /**
     * The push settings of the current remote config; all URLs are null when it has none.
     */
    protected val pushSettings: PushSettings
        get() = firebaseConfigValuesProvider.getPushSettings() ?: PushSettings()

    protected var deviceToken: String = ""

    abstract fun provideURL(): String

    /**
     * An empty URL (no push settings) is an error, as is an HTTP error status or a failed call.
     */
    suspend fun execute(deviceToken: String, clazz: Class<T>): Result<T> = withContext(Dispatchers.IO) {
        this@BasePushInteractor.deviceToken = deviceToken
        try {
            val url = provideURL()
            if (url.isEmpty()) throw IOException("No push service URL")
            okHttpClient.newCall(Request.Builder().url(url).get().build()).execute().use { response ->
                val reply = response.body?.string().orEmpty()
                if (!response.isSuccessful) throw IOException("HTTP ${response.code}: $reply")
                @Suppress("UNCHECKED_CAST")
                val data = if (clazz == String::class.java) reply as T else objectToStringConverter.fromString(reply, clazz)
                if (data == null) Result.Error(IOException("Unreadable reply: $reply")) else Result.Success(data)
            }
        } catch (e: Exception) {
            Result.Error(e)
        }
    }
}
