package ch.valneza.unity.piano.misc

import com.google.gson.Gson
import java.lang.reflect.Type
import timber.log.Timber

/**
 * Gson to and from strings; a string that does not parse gives null.
 */
class PianoObjectToStringConverter(private val gson: Gson) {

    fun <T> fromString(string: String, type: Type): T? {
        return try {
            gson.fromJson<T>(string, type)
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }

    fun toString(obj: Any?): String = gson.toJson(obj)
}
