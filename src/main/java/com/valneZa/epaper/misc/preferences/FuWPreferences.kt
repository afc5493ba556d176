/*
 * Stores a single subscription flag under "fuwActive" in its own injected SharedPreferences;
 * isSubscriptionActive reads false until setSubscriptionState writes a value.
 */
package com.valneZa.epaper.misc.preferences

import android.content.SharedPreferences
import com.valneZa.epaper.di.qualifiers.FuWAppPreference
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FuWPreferences @Inject constructor(@FuWAppPreference preference: SharedPreferences) : BasePreference(preference) {

    fun isSubscriptionActive() = getBoolean(KEY_FUW_AUTH_ACTIVE, false)

    fun setSubscriptionState(isAuthEnabled: Boolean) = saveBoolean(KEY_FUW_AUTH_ACTIVE, isAuthEnabled)

    companion object {
        private const val KEY_FUW_AUTH_ACTIVE = "fuwActive"
    }
}
