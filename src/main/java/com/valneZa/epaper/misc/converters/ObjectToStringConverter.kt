/*
 * Wraps the injected Gson to turn objects into JSON strings and back. Each fromString overload
 * catches any exception, logs it and returns null, while the toString overloads let Gson's
 * exceptions propagate. The Type overloads serve generic types, such as lists, whose element type
 * a Class cannot carry.
 */
package com.valneZa.epaper.misc.converters

import com.google.gson.Gson
import com.valneZa.epaper.misc.helpers.L
import java.lang.reflect.Type
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ObjectToStringConverter @Inject constructor(internal var gson: Gson) {

    /**
     * Null means either bad JSON or input that Gson maps to null, such as an empty string.
     */
    fun <T> fromString(string: String, clazz: Class<T>): T? {
        var returnObject: T? = null
        try {
            returnObject = gson.fromJson(string, clazz)
        } catch (ex: Exception) {
            L.printStackTrace(ex)
        }

        return returnObject
    }

    fun <T> toString(`object`: T): String {
        return gson.toJson(`object`)

    }

    fun <T> toString(`object`: T, clazz: Class<T>): String {
        return gson.toJson(`object`, clazz)

    }
    fun <T> fromString(string: String, type:Type): T? {
        var returnObject: T? = null
        try {
            // Under erasure this cast is not checked here, so a wrong T fails later where the
            // value is used.
            returnObject = gson.fromJson(string, type) as T
        } catch (ex: Exception) {
            L.printStackTrace(ex)
        }
        return returnObject
    }
    fun <T> toString(`object`: T, clazz: Type): String {
        return gson.toJson(`object`, clazz )
    }
}
