package com.valneZa.epaper.ui.processing

import ch.tcs.android.misc.controllers.ApplicationStateController
import com.valneZa.epaper.config.EPConstants
import com.valneZa.epaper.data.models.local.UserStatus
import com.valneZa.epaper.domain.account.AuthManager
import com.valneZa.epaper.domain.account.UserStatusChangeListener
import com.valneZa.epaper.domain.editions.DemoEditionProvider
import com.valneZa.epaper.domain.editions.EditionLoadMangerListener
import com.valneZa.epaper.domain.editions.EditionsLoadManager
import com.valneZa.epaper.domain.editions.status.EditionsRefreshManager
import com.valneZa.epaper.domain.firebase.FirebaseConfigLoadSynchronizer
import com.valneZa.epaper.misc.controllers.ActivityStateListener
import javax.inject.Inject

/**
 * Loads the editions of the main screen: the latest editions of the selected region (the demo
 * editions in a demo build), again after a login change and whenever the app comes back, when
 * the stored editions are brought up to date too.
 */
class MainScreenEditionsLoader @Inject constructor(
    private val editionsLoadManager: EditionsLoadManager,
    private val authManager: AuthManager,
    private val demoEditionProvider: DemoEditionProvider,
    private val editionsRefreshManager: EditionsRefreshManager,
    private val applicationStateController: ApplicationStateController
) {

    private var listener: EditionLoadMangerListener? = null

    /**
     * The app's return fetches the remote config; the reload waits for it, so that a changed
     * server is used at once.
     */
    lateinit var configLoadSynchronizer: FirebaseConfigLoadSynchronizer

    private val userStatusChangeListener = object : UserStatusChangeListener {
        override fun onUserStateChanged(newStatus: UserStatus) {
            loadEditions()
        }
    }

    /**
     * The app state controller keeps its listeners, so this one does nothing once the screen is
     * gone.
     */
    private val activityStateListener = object : ActivityStateListener {
        override fun onApplicationResume() = configLoadSynchronizer.runAfterConfigLoad {
            if (listener == null) return@runAfterConfigLoad
            editionsRefreshManager.refreshDownloadedEditions()
            loadEditions()
        }
    }

    fun init(listener: EditionLoadMangerListener) {
        this.listener = listener
        editionsLoadManager.init(listener)
        authManager.addLoginStateChangeListener(userStatusChangeListener)
        applicationStateController.addActivityStateListener(activityStateListener)
    }

    fun loadEditions() {
        val listener = listener ?: return
        if (EPConstants.isDemo) {
            demoEditionProvider.loadDemoEditions { editions ->
                if (this.listener === listener) listener.onEditionsLoaded(editions, false)
            }
        } else {
            editionsLoadManager.loadLatestEditions()
        }
    }

    fun onDestroy() {
        listener = null
        editionsLoadManager.cancelLoading()
        authManager.removeLoginStateChangeListener(userStatusChangeListener)
    }
}
