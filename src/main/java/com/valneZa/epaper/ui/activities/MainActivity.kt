/*
 * onCreate wires things in order. First come auth processing, the list, the menu and the login
 * bar. Then the connectivity receiver, the download progress listener and the Piano overlay
 * listener are added. Then the editions loader gets the config synchronizer and its callback and
 * starts loading, and last the launch intent goes to the dynamic links handler. onResume refreshes
 * rows and menu, checks for a forced update once remote config has loaded and asks Piano for an
 * overlay. onDestroy removes what onCreate added, and clears the shared overlay listener only
 * while it is still this activity's.
 */
package com.valneZa.epaper.ui.activities

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import ch.tdg.ePaper.R
import ch.valneza.unity.piano.api.Piano
import ch.valneza.unity.piano.model.analytics.PianoEventData
import ch.valneza.unity.piano.ui.PianoContainerFragment
import ch.valneza.unity.piano.ui.PianoOverlayListener
import com.valneZa.epaper.data.models.local.RefinedLightEdition
import com.valneZa.epaper.domain.account.AuthManager
import com.valneZa.epaper.domain.account.paywall.PaywallSystemManager
import com.valneZa.epaper.domain.account.piano.C1ReLoginManager
import com.valneZa.epaper.domain.account.piano.PaywallPianoInitializer
import com.valneZa.epaper.domain.account.piano.PianoEntitlementTracker
import com.valneZa.epaper.domain.app.ForceUpdateManager
import com.valneZa.epaper.domain.dynamiclinks.DynamicLinksHandler
import com.valneZa.epaper.domain.editions.EditionLoadMangerListener
import com.valneZa.epaper.domain.editions.EditionLoadingStatus
import com.valneZa.epaper.domain.firebase.FirebaseConfigLoadSynchronizer
import com.valneZa.epaper.domain.subscriptions.SubscriptionsManager
import com.valneZa.epaper.misc.broadcastreceivers.NetworkChangeReceiver
import com.valneZa.epaper.misc.extensions.toVisibility
import com.valneZa.epaper.misc.utils.ChromeCustomTabsUtils
import com.valneZa.epaper.misc.utils.DialogUtils
import com.valneZa.epaper.ui.adapters.MainGroupAdapter
import com.valneZa.epaper.ui.adapters.dividers.DividerItemDecoration
import com.valneZa.epaper.ui.customElements.LoginBar
import com.valneZa.epaper.ui.customElements.editions.EditionsViewContainer
import com.valneZa.epaper.ui.fragments.ReLoginPromptDialogFragment
import com.valneZa.epaper.ui.navigators.EditionNavigator
import com.valneZa.epaper.ui.navigators.MenuNavigator
import com.valneZa.epaper.ui.processing.MainActivityAuthProcessing
import com.valneZa.epaper.ui.processing.MainScreenEditionsLoader
import com.valneZa.epaper.ui.view.MenuView
import com.valneZa.h24.epaper.databinding.ActivityMainBinding
import com.xwray.groupie.ViewHolder
import dagger.MembersInjector
import io.piano.android.composer.model.events.ShowTemplate
import java.io.Serializable
import javax.inject.Inject

/**
 * The home screen: toolbar, login bar, the latest editions and the side menu. It injects the
 * views and the dialog that it hosts, and hands the results of the screens it starts to the
 * edition navigator.
 */
class MainActivity : BaseActivity() {

    @Inject
    lateinit var loginBarInjector: MembersInjector<LoginBar>
    @Inject
    lateinit var menuInjector: MembersInjector<MenuView>
    @Inject
    lateinit var reLoginPromptInjector: MembersInjector<ReLoginPromptDialogFragment>
    @Inject
    lateinit var editionsViewContainer: EditionsViewContainer
    @Inject
    lateinit var mainScreenEditionsLoader: MainScreenEditionsLoader
    @Inject
    lateinit var mainActivityAuthProcessing: MainActivityAuthProcessing
    @Inject
    lateinit var editionNavigator: EditionNavigator
    @Inject
    lateinit var dynamicLinksHandler: DynamicLinksHandler
    @Inject
    lateinit var c1ReLoginManager: C1ReLoginManager
    @Inject
    lateinit var forceUpdateManager: ForceUpdateManager
    @Inject
    lateinit var firebaseConfigLoadSynchronizer: FirebaseConfigLoadSynchronizer
    @Inject
    lateinit var networkChangeReceiver: NetworkChangeReceiver
    @Inject
    lateinit var editionLoadingStatus: EditionLoadingStatus
    @Inject
    lateinit var paywallPianoInitializer: PaywallPianoInitializer
    @Inject
    lateinit var authManager: AuthManager
    @Inject
    lateinit var subscriptionsManager: SubscriptionsManager
    @Inject
    lateinit var menuNavigator: MenuNavigator
    @Inject
    lateinit var chromeCustomTabsUtils: ChromeCustomTabsUtils
    @Inject
    lateinit var dialogUtils: DialogUtils
    @Inject
    lateinit var paywallSystemManager: PaywallSystemManager
    @Inject
    lateinit var pianoEntitlementTracker: PianoEntitlementTracker

    override var screenName = "home"

    /**
     * Set first thing in onCreate; every member that touches the binding, including the loginBar
     * getter, is valid only after that.
     */
    lateinit var binding: ActivityMainBinding

    private val groupAdapter: MainGroupAdapter<ViewHolder> = MainGroupAdapter()

    private var noConnectionDialog: AlertDialog? = null

    /**
     * Resolved through the binding on each access rather than cached.
     */
    private val loginBar: LoginBar
        get() = binding.amLoginBar.root

    /**
     * The overlay fragment now in the container, or null when none is shown.
     */
    private val pianoOverlay: PianoContainerFragment?
        get() = supportFragmentManager.findFragmentById(R.id.amPianoContainer) as PianoContainerFragment?

    private val loadingEditionsCallback = object : EditionLoadMangerListener {
        // Unlike the archive screen, a null list is passed on as it is and no dialog is shown.
        override fun onEditionsLoaded(latestEditions: List<RefinedLightEdition>?, isCached: Boolean) {
            binding.amProgressBar.visibility = View.GONE
            editionsViewContainer.onEditionsLoaded(latestEditions)
        }
    }

    /**
     * A disconnect shows the no-connection dialog, whose retry loads the editions again; a
     * reconnect dismisses it.
     */
    private val networkStateChangeListener: (Boolean) -> Unit = { isConnectedToInternet ->
        if (!isConnectedToInternet) {
            // The returned dialog is kept so the reconnect branch can dismiss it; it is null if
            // the activity can no longer show one.
            noConnectionDialog = dialogUtils.showNoConnectionDialog { mainScreenEditionsLoader.loadEditions() }
        } else {
            noConnectionDialog?.dismiss()
        }
    }

    /**
     * Forwards each edition's download progress to its row; the listener is removed in onDestroy.
     */
    private val editionLoadingStatusListener = object : EditionLoadingStatus.EditionLoadingStatusListener {
        override fun onEditionProgress(editionId: String, progress: Int) {
            editionsViewContainer.onEditionProgress(editionId, progress)
        }
    }

    /**
     * The actions of the Piano template overlay.
     */
    private val pianoOverlayListener = object : PianoOverlayListener {
        // Back, close and close-with-content all just remove the overlay fragment; the event and
        // content arguments are ignored.
        override fun <T : Serializable> onBackPressed(isFromBusinessLogic: Boolean, showTemplateEvent: ShowTemplate?, content: T?) = closePianoOverlay()
        override fun openRegistrationScreen() = menuNavigator.openRegisterWebPage()
        override fun closeOverlay() = closePianoOverlay()
        override fun closeOverlayWithContentItBlocks(contentItBlocks: Serializable?) = closePianoOverlay()
        override fun openInAppOffers() = subscriptionsManager.initiateSubscription()
        // Login opens the expandable login bar on this screen rather than another screen.
        override fun openLogin() = loginBar.expandView()
        override fun goToUrl(uri: String) = chromeCustomTabsUtils.openWithCustomTabWithChromeAsFallback(uri)
        // Custom JavaScript events from the template are ignored.
        override fun handleJSCustomEvent(pianoEventData: PianoEventData?) {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Paired with mainActivityAuthProcessing.onDestroy in onDestroy.
        mainActivityAuthProcessing.onCreate()
        initRecyclerView()
        initMenu()
        // Decided once at creation; onUserStatusChanged decides it again after a status change.
        updateLoginBarVisibility()

        // Registered and unregistered in pairs with the listener in onDestroy.
        registerReceiver(networkChangeReceiver, IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))
        networkChangeReceiver.addNetworkStateListener(networkStateChangeListener)
        editionLoadingStatus.addListener(editionLoadingStatusListener)
        // The initializer holds a single listener, so a later MainActivity can overwrite this one;
        // onDestroy therefore clears it only by identity.
        paywallPianoInitializer.overlayListener = pianoOverlayListener

        // Set before init and the first load, so that load can already use it.
        mainScreenEditionsLoader.configLoadSynchronizer = firebaseConfigLoadSynchronizer
        mainScreenEditionsLoader.init(loadingEditionsCallback)
        mainScreenEditionsLoader.loadEditions()

        // Handles links in the launch intent; links arriving later come through onNewIntent.
        dynamicLinksHandler.handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent returning the newest intent for later reads.
        setIntent(intent)
        dynamicLinksHandler.handleIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        editionsViewContainer.updateEditions()
        binding.amMenuView.updateMenu()
        // The check waits for remote config to load and runs again on every resume.
        firebaseConfigLoadSynchronizer.runAfterConfigLoad { forceUpdateManager.checkForceUpdate() }
        // Asked on every resume, so an overlay can reappear after returning to the screen.
        requestPianoOverlay()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results of screens opened from an edition go to the edition navigator.
        editionNavigator.onActivityResult(requestCode, resultCode, data)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back is handled in order: open drawer, then the overlay's own back handling, then the
        // default.
        if (binding.amDrawerLayout.isDrawerOpen(GravityCompat.END)) {
            binding.amDrawerLayout.closeDrawer(GravityCompat.END)
        } else if (pianoOverlay?.onBackPressed() != true) {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        editionsViewContainer.editionsViewContainerDestroyed()
        mainScreenEditionsLoader.onDestroy()
        mainActivityAuthProcessing.onDestroy()
        c1ReLoginManager.onDestroy()
        unregisterReceiver(networkChangeReceiver)
        networkChangeReceiver.removeNetworkStateListener(networkStateChangeListener)
        editionLoadingStatus.removeListener(editionLoadingStatusListener)
        // This is a reference check, so a newer MainActivity that already set its own listener
        // keeps it.
        if (paywallPianoInitializer.overlayListener === pianoOverlayListener) paywallPianoInitializer.overlayListener = null
    }

    /**
     * After a login, logout or subscription: the menu is built again and the login bar shows only
     * while nobody is logged in.
     */
    fun onUserStatusChanged() {
        binding.amMenuView.updateMenu()
        updateLoginBarVisibility()
    }

    /**
     * With the Piano paywall on, Composer's answer decides whether the template overlay shows over
     * the editions.
     */
    private fun requestPianoOverlay() {
        // With the C1 paywall overlay active, Piano is not asked at all.
        if (paywallSystemManager.isC1PaywallOverlayActive) return
        // The answer can arrive after the activity is gone or after its state was saved, hence the
        // isDestroyed check and commitAllowingStateLoss. The template replaces any overlay already
        // shown.
        Piano.providePianoComposeController().executeWithTags(null, pianoEntitlementTracker.buildLoadingParameters(), { event ->
            if (!isDestroyed) supportFragmentManager.beginTransaction()
                .replace(R.id.amPianoContainer, PianoContainerFragment.newInstance(event, null)).commitAllowingStateLoss()
        })
    }

    private fun closePianoOverlay() {
        // Removes the fragment in the container; does nothing when the container is empty.
        pianoOverlay?.let { supportFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss() }
    }

    private fun updateLoginBarVisibility() {
        // The value is true only when nobody is logged in and the paywall is not disabled;
        // toVisibility turns that into the bar's visibility.
        loginBar.visibility = (!authManager.isUserLoggedIn && !authManager.isPaywallDisabled).toVisibility()
    }

    private fun initRecyclerView() {
        // Stable ids, no item animator and the divider match the archive list's setup.
        groupAdapter.setHasStableIds(true)
        binding.amRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@MainActivity)
            adapter = groupAdapter
            itemAnimator = null
            addItemDecoration(DividerItemDecoration(this@MainActivity, R.drawable.divider))
        }
        // The editions section is the adapter's only group.
        groupAdapter.add(editionsViewContainer.editionsSection)
    }

    private fun initMenu() = with(binding) {
        // The drawer sits at the end side, so every open and close here uses END.
        amMenuImageView.setOnClickListener { amDrawerLayout.openDrawer(GravityCompat.END) }
        // Login from the menu closes the drawer, then expands the login bar.
        amMenuView.loginMenuListener = {
            amDrawerLayout.closeDrawer(GravityCompat.END)
            loginBar.expandView()
        }
        // Closing from inside the menu only closes the drawer.
        amMenuView.closeMenuListener = { amDrawerLayout.closeDrawer(GravityCompat.END) }
    }
}
