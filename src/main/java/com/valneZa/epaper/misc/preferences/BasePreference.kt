package com.valneZa.epaper.misc.preferences

import android.content.SharedPreferences

/**
 * Thin wrapper over one SharedPreferences file; each write is applied at once.
 */
abstract class BasePreference(private val preference: SharedPreferences) {

    fun saveInt(key: String, value: Int) {
        preference.edit().putInt(key, value).apply()
    }

    fun getInt(key: String, default: Int = 0): Int = preference.getInt(key, default)

    fun saveBoolean(key: String, value: Boolean) {
        preference.edit().putBoolean(key, value).apply()
    }

    fun getBoolean(key: String, default: Boolean = false): Boolean = preference.getBoolean(key, default)

    fun saveString(key: String, value: String) {
        preference.edit().putString(key, value).apply()
    }

    /**
     * Never null: a missing key gives the default.
     */
    fun getString(key: String, default: String = ""): String = preference.getString(key, default) ?: default
}
