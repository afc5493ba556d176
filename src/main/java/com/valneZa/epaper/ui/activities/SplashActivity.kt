/*
 * Routes the app launch to the demo, intro or main screen, then finishes so the splash stays out
 * of the back stack. The first-start flag is read into a local before it is cleared in
 * preferences. This makes only this launch count as the first one.
 */
package com.valneZa.epaper.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.BuildCompat

import ch.tdg.ePaper.R

import com.valneZa.epaper.EPApplication
import com.valneZa.epaper.config.EPConstants

class SplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        if (BuildCompat.isAtLeastS()) {
            // Suppress drawing of the splash layout on Android 12 and later
            findViewById<View>(android.R.id.content)?.apply {
                viewTreeObserver?.apply {
                    // Returning false from every pre-draw pass cancels drawing, so on those
                    // versions the splash layout is never shown.
                    addOnPreDrawListener {
                        return@addOnPreDrawListener false
                    }
                }
            }
        }
        val customPref = EPApplication.get().appComponent.customPreferences
        val isFirstAppStart = customPref.isFirstAppStart
        // The flag is cleared right after it is read, and the local copy keeps the intro check
        // below seeing this launch as the first.
        if (isFirstAppStart) customPref.setFirstAppStarted()
        if (EPConstants.isDemo) {
            startActivity(Intent(this, DemoActivity::class.java))
        } else {
            if (EPConstants.isIntroScreenVisible && isFirstAppStart) {
                val intent = Intent(this, IntroActivity::class.java)
                intent.putExtra(IntroActivity.IS_FIRST_APP_START, isFirstAppStart)
                startActivity(intent)
                customPref.setFirstAppStarted()
            } else {
                val intent = Intent(this, MainActivity::class.java).apply {
                    // CLEAR_TOP removes any activities above an existing MainActivity in the task
                    // rather than stacking a second one on top.
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
                startActivity(intent)
            }
        }
        finish()
    }
}
