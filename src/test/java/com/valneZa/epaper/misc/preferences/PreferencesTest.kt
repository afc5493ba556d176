package com.valneZa.epaper.misc.preferences

import android.content.Context
import com.google.gson.Gson
import com.valneZa.epaper.data.models.local.PaywallUser
import com.valneZa.epaper.di.modules.app.PreferenceModule
import com.valneZa.epaper.misc.converters.ObjectToStringConverter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PreferencesTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val module = PreferenceModule()

    @Test
    fun customPreferencesKeepSwitchesAndDefaultsInTheirFile() {
        val preferences = CustomPreferences(module.provideCustomPreferences(context))
        assertTrue(preferences.isFirstAppStart)
        assertEquals(1, preferences.fontSize)
        assertEquals(5, preferences.getMaxCacheEditionsCount())

        preferences.setFirstAppStarted()
        // Paywall IGR has no key of its own: it is the staging API switch.
        preferences.isPaywallIGR = true
        preferences.isPianoStaging = true

        val reread = CustomPreferences(context.getSharedPreferences("CustomAppPreference", Context.MODE_PRIVATE))
        assertFalse(reread.isFirstAppStart)
        assertTrue(reread.isUseStagingApi)
        assertTrue(reread.isPianoStaging)
        assertFalse(reread.isPianoIGR)
        reread.isUseStagingApi = false
        assertFalse(preferences.isPaywallIGR)
    }

    @Test
    fun paywallUserIsStoredAsJsonAndClearedByNull() {
        val preferences = PaywallPreferences(module.providePaywallPreferences(context), ObjectToStringConverter(Gson()))
        assertNull(preferences.getPaywallUser())

        preferences.saveUser(PaywallUser("Anna", "Muster", "42", "anna@mail.example"))
        assertEquals(PaywallUser("Anna", "Muster", "42", "anna@mail.example"), preferences.getPaywallUser())
        assertTrue(context.getSharedPreferences("PaywallPreference", Context.MODE_PRIVATE).getString("paywallUser", "")!!.contains("\"userId\":\"42\""))

        preferences.saveUser(null)
        assertNull(preferences.getPaywallUser())
    }

    @Test
    fun pushStateStartsUnsetAndFirstStartFlagOnlyTurnsOn() {
        val preferences = PushPreferences(module.providePushTokenPreferences(context))
        assertFalse(preferences.isSubscribedOnFirstAppStart())
        assertEquals("", preferences.getLastRegisteredPushToken())
        assertEquals(0, preferences.getLastRegisteredOnPushAppVersion())

        preferences.setSubscribedOnFirstAppStart()
        preferences.isUserSubscribedOnPushes = false
        assertTrue(preferences.isSubscribedOnFirstAppStart())
    }
}
