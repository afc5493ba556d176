/*
 * Builds the Retrofit instance for the Piano service around a caller-supplied OkHttpClient, with a
 * lenient Gson converter.
 */
package ch.valneza.unity.piano.data.network

import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.Executors

internal object PianoRetrofitProvider {

    private var retrofit: Retrofit? = null

    /**
     * Each call builds a new Retrofit and a new single-thread callback executor and overwrites the
     * stored field; no earlier instance is reused.
     */
    fun provideRetrofit(client: OkHttpClient): Retrofit {
        // Lenient mode lets Gson accept loosely formed JSON that strict parsing would reject.
        val gson = GsonBuilder()
            .setLenient()
            .create()

        retrofit = Retrofit.Builder()
            .baseUrl("https://sampleurl.com")
            .callbackExecutor(Executors.newSingleThreadExecutor()) //optional, to run callbacks on the worker thread
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()

        return retrofit!!
    }
}
