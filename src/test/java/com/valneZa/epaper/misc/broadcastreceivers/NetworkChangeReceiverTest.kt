package com.valneZa.epaper.misc.broadcastreceivers

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import com.valneZa.h24.epaper.misc.utils.NetworkUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NetworkChangeReceiverTest {

    @Test
    fun listenersHearEachChangeOfTheConnection() {
        val application = RuntimeEnvironment.getApplication()
        val connectivityManager = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val connected = connectivityManager.activeNetworkInfo
        val receiver = NetworkChangeReceiver().apply { networkUtils = NetworkUtils(application) }
        val states = mutableListOf<Boolean>()
        receiver.addNetworkStateListener { states.add(it) }
        val broadcast = Intent(ConnectivityManager.CONNECTIVITY_ACTION)

        receiver.onReceive(application, broadcast)
        receiver.onReceive(application, broadcast)
        shadowOf(connectivityManager).setActiveNetworkInfo(null)
        receiver.onReceive(application, broadcast)
        shadowOf(connectivityManager).setActiveNetworkInfo(connected)
        receiver.onReceive(application, broadcast)

        assertEquals(listOf(true, false, true), states)
    }
}
