package com.valneZa.epaper.data.cache

import android.content.Context

import com.valneZa.epaper.misc.converters.ObjectToStringConverter
import com.valneZa.epaper.misc.helpers.L

import java.io.File
import java.lang.reflect.Type

import javax.inject.Inject

/**
 * Turns objects into JSON and back, and keeps that JSON in files; a missing or unreadable file
 * reads as null.
 */
class FileCache @Inject constructor(
    private val objectToStringConverter: ObjectToStringConverter,
    private val context: Context
) {

    fun toJson(obj: Any): String = objectToStringConverter.toString(obj)

    fun <T> fromJson(json: String?, clazz: Class<T>): T? = json?.let { objectToStringConverter.fromString(it, clazz) }

    fun <T> fromJson(json: String?, type: Type): T? = json?.let { objectToStringConverter.fromString<T>(it, type) }

    fun write(file: File, json: String) {
        try {
            file.parentFile?.mkdirs()
            // Written next to the file first, so that a reader never sees half an entry.
            val temp = File(file.parentFile, file.name + ".tmp")
            temp.writeText(json)
            temp.renameTo(file)
        } catch (e: Exception) {
            L.printStackTrace(e)
        }
    }

    fun read(file: File): String? {
        return try {
            if (file.isFile) file.readText() else null
        } catch (e: Exception) {
            L.printStackTrace(e)
            null
        }
    }
}
