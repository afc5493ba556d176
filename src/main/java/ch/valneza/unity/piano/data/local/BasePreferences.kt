/*
 * Wraps one private SharedPreferences file, named by the subclass, with string and boolean reads
 * and writes by key. Writes use apply, so they are queued in the background rather than committed
 * before the method returns.
 */
package ch.valneza.unity.piano.data.local

import android.content.Context
import android.content.SharedPreferences

abstract class BasePreferences(context: Context) {

    abstract fun getPrefsName(): String
    
    private val sharedPreferences: SharedPreferences

    /**
     * getPrefsName runs here, during base-class construction and before any subclass fields are
     * set, so overrides must not read subclass state.
     */
    init {
        sharedPreferences = context.getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE)
    }

    fun getStringValue(key: String?): String = getStringValue(key, "")

    /**
     * orEmpty turns a null stored value or a null default into "", so callers always get a
     * non-null String.
     */
    fun getStringValue(key: String?, defaultString: String?): String = sharedPreferences.getString(key, defaultString).orEmpty()

    fun setStringValue(key: String?, value: String?) {
        val editor = sharedPreferences.edit()
        editor.putString(key, value)
        editor.apply()
    }

    fun setBooleanValue(key: String, value: Boolean) {
        val editor = sharedPreferences.edit()
        editor.putBoolean(key, value)
        editor.apply()
    }

    fun getBooleanValue(key: String, defaultValue: Boolean): Boolean = sharedPreferences.getBoolean(key, defaultValue)
}
