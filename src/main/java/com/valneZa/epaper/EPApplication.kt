/*
 * onCreate publishes the instance first and then lets DaggerApplication run its setup. That setup
 * calls applicationInjector, which builds the component and stores it in appComponent. Only after
 * that can the fields be injected through injectTo, so the order of the three steps in onCreate
 * matters.
 */
package com.valneZa.epaper

import ch.tcs.android.misc.controllers.ApplicationStateController

import com.alvi.Alvi
import com.valneZa.epaper.config.targets.TargetConstants
import com.valneZa.epaper.domain.InstansiateOnAppStart
import com.valneZa.epaper.domain.account.piano.PaywallPianoAppInitializer
import com.valneZa.epaper.domain.editions.EditionStatusManager
import com.valneZa.epaper.domain.inapp.InAppProductsTrackingManager
import com.valneZa.epaper.domain.language.LanguageManager
import com.valneZa.epaper.ui.app.ApplciationLifecycleListener
import com.valneZa.h24.epaper.di.components.AppComponent
import com.valneZa.h24.epaper.di.components.DaggerAppComponent

import dagger.android.AndroidInjector
import dagger.android.support.DaggerApplication

import javax.inject.Inject

/**
 * Builds the app's Dagger graph and injects the objects that must live from the app's start.
 */
class EPApplication : DaggerApplication() {

    /**
     * Set in onCreate; the references held here keep these objects reachable for the whole
     * process.
     */
    @Inject
    lateinit var applicationStateController: ApplicationStateController

    @Inject
    lateinit var editionStatusManager: EditionStatusManager

    @Inject
    lateinit var targetConstants: TargetConstants

    @Inject
    lateinit var initOnAppStart: InstansiateOnAppStart

    @Inject
    lateinit var lifecycleListener: ApplciationLifecycleListener

    @Inject
    lateinit var alvi: Alvi

    @Inject
    lateinit var languageManager: LanguageManager

    @Inject
    lateinit var inAppProductsTrackingManager: InAppProductsTrackingManager

    @Inject
    lateinit var paywallPianoAppInitializer: PaywallPianoAppInitializer

    lateinit var appComponent: AppComponent

    override fun onCreate() {
        // Assigned first, so get() already works while super.onCreate builds and injects the
        // graph.
        instance = this
        super.onCreate()
        // appComponent is set inside super.onCreate through applicationInjector; called before
        // that, this lateinit would throw UninitializedPropertyAccessException.
        appComponent.injectTo(this)
    }

    override fun applicationInjector(): AndroidInjector<out DaggerApplication> {
        // The component is stored as well as returned, so injectTo and other code can reach it
        // later.
        appComponent = DaggerAppComponent.builder().application(this).build()
        return appComponent
    }

    companion object {
        /**
         * get() throws UninitializedPropertyAccessException if it is called before onCreate has
         * run.
         */
        private lateinit var instance: EPApplication

        /**
         * The running application, for the code that reads the component before it is injected.
         */
        fun get(): EPApplication = instance
    }
}
