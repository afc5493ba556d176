package com.valneZa.epaper.misc.controllers

import android.app.Activity
import ch.tcs.android.misc.controllers.ApplicationStateController
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ApplicationStateControllerTest {

    @Test
    fun tellsListenersOfForegroundAndBackgroundThroughActivityLifecycle() {
        val states = mutableListOf<String>()
        ApplicationStateController(RuntimeEnvironment.getApplication()).addActivityStateListener(object : ActivityStateListener {
            override fun onApplicationPause() {
                states += "pause"
            }

            override fun onApplicationResume() {
                states += "resume"
            }
        })

        val first = Robolectric.buildActivity(Activity::class.java).setup()
        // A second screen opened over the first keeps the app in the foreground.
        val second = Robolectric.buildActivity(Activity::class.java).setup()
        first.pause().stop()
        assertEquals(listOf("resume"), states)

        second.pause().stop()
        assertEquals(listOf("resume", "pause"), states)
    }
}
