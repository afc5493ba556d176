package com.valneZa.epaper.misc.device

import android.content.Context

import java.util.UUID

import javax.inject.Inject

/**
 * The id is made once per installation and kept, so analytics and support mails name the same
 * client on every start.
 */
class DeviceInformationHelper @Inject constructor(context: Context) {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    @Synchronized
    fun id(): String {
        preferences.getString(KEY_DEVICE_ID, null)?.let { return it }
        val id = UUID.randomUUID().toString()
        preferences.edit().putString(KEY_DEVICE_ID, id).apply()
        return id
    }

    companion object {
        private const val PREFERENCES_NAME = "DeviceInformationPreference"
        private const val KEY_DEVICE_ID = "deviceId"
    }
}
