/*
 * Base for the app's activities: it sets the app language on the context and wraps it for
 * Lokalise, reports the screen name to Firebase on every resume, and keeps an activity context
 * provider and a resumed flag in step with the lifecycle.
 */
package com.valneZa.epaper.ui.activities

import android.content.Context
import android.os.Bundle
import com.valneZa.epaper.EPApplication
import com.valneZa.epaper.domain.analytics.BaseStatisticsManager
import com.valneZa.epaper.domain.analytics.FirebaseStatisticsManager
import com.valneZa.epaper.domain.language.LanguageManager
import com.valneZa.epaper.misc.ui.activity.ActivityContextProvider
import com.valneZa.epaper.misc.ui.lokalise.CustomLokaliseContextWrapper
import dagger.android.support.DaggerAppCompatActivity

open class BaseActivity : DaggerAppCompatActivity() {

    /**
     * True from onCreate until onPause, and true again after each onResume.
     */
    var isActivityResumed = false

    /**
     * Subclasses override this, and the empty default sends no screen view event.
     */
    open var screenName = ""

    val firebaseStatisticsManager: FirebaseStatisticsManager by lazy { EPApplication.get().appComponent.firebaseStatisticsManager }
    val baseStatisticsManager: BaseStatisticsManager by lazy { EPApplication.get().appComponent.baseStatisticsManager }
    val languageManager: LanguageManager by lazy { EPApplication.get().appComponent.languageManager }

    private val activityContextProvider: ActivityContextProvider by lazy { EPApplication.get().appComponent.activityContextProvider }

    private fun trackScreenView() {
        if (screenName.isNotEmpty()) firebaseStatisticsManager.screenView(screenName)
    }

    override fun attachBaseContext(newBase: Context?) {
        // This runs before onCreate, so languageManager is first resolved here. The language is
        // set on the base context first, and the Lokalise wrapper then goes around the result.
        super.attachBaseContext(CustomLokaliseContextWrapper.wrap(languageManager.setAppLanguage(newBase)))
    }

    /**
     * These calls precede super.onCreate, where Dagger injects fields; the managers used here come
     * lazily from the app component instead.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        activityContextProvider.onCreate(this)

        isActivityResumed = true

        baseStatisticsManager.onActivityCreate()

        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        activityContextProvider.onDestroy(this)
    }

    override fun onPause() {
        super.onPause()

        isActivityResumed = false
    }

    override fun onResume() {
        super.onResume()

        isActivityResumed = true
        // The provider gets the activity again on each resume, not only at creation.
        activityContextProvider.onResume(this)

        trackScreenView()
    }
}
