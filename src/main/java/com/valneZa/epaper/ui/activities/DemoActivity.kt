/*
 * Shows the demo editions list. DemoEditionsManager loads the editions, and the callback here
 * swaps the progress bar for the RecyclerView and passes the editions to EditionsViewContainer,
 * whose section fills the adapter. A connectivity receiver shows a no-connection dialog whose
 * action reloads the list, and it dismisses that dialog when the network returns. onCreate
 * registers the receiver, the listener and the load callback before the first load, and onDestroy
 * cancels loading and undoes each registration. AppCenter analytics and crash reporting start on
 * each creation.
 */
package com.valneZa.epaper.ui.activities

import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import ch.tdg.ePaper.R
import com.valneZa.epaper.data.models.local.RefinedLightEdition
import com.valneZa.epaper.domain.editions.DemoEditionsManager
import com.valneZa.epaper.domain.editions.EditionLoadMangerListener
import com.valneZa.epaper.misc.broadcastreceivers.NetworkChangeReceiver
import com.valneZa.epaper.misc.helpers.L
import com.valneZa.epaper.misc.utils.DialogUtils
import com.valneZa.epaper.ui.adapters.MainGroupAdapter
import com.valneZa.epaper.ui.adapters.dividers.DividerItemDecoration
import com.valneZa.epaper.ui.customElements.editions.EditionsViewContainer
import com.valneZa.h24.epaper.databinding.ActivityDemoBinding
import com.microsoft.appcenter.AppCenter
import com.microsoft.appcenter.analytics.Analytics
import com.microsoft.appcenter.crashes.Crashes
import com.xwray.groupie.ViewHolder
import javax.inject.Inject

class DemoActivity : ViewBindingBaseActivity<ActivityDemoBinding>() {

    @Inject
    lateinit var editionsViewContainer: EditionsViewContainer
    @Inject
    lateinit var demoEditionsManager: DemoEditionsManager
    @Inject
    lateinit var networkChangeReceiver: NetworkChangeReceiver
    @Inject
    lateinit var dialogUtils: DialogUtils

    /**
     * Holds the latest no-connection dialog so that a reconnect or onDestroy can dismiss it.
     */
    var dialog: AlertDialog? = null

    override var screenName = "archive"

    private val networkStateChangeListener: (Boolean) -> Unit = { isConnectedToInternet ->
        if (!isConnectedToInternet) {
            // The dialog's action retries through loadEditions, which shows the progress bar
            // again.
            dialog = dialogUtils.showNoConnectionDialog { loadEditions() }
        } else {
            dialog?.dismiss()
        }
    }

    private val handler = Handler(Looper.getMainLooper())

    var groupAdapter: MainGroupAdapter<ViewHolder> = MainGroupAdapter()

    private val loadingEditionsCallback = object : EditionLoadMangerListener {
        // latestEditions may be null. The list is still shown, and the null is passed on to the
        // container.
        override fun onEditionsLoaded(
            latestEditions: List<RefinedLightEdition>?,
            isCached: Boolean
        ) {
            L.d("editions size " + latestEditions?.size)
            binding?.adProgressBar?.visibility = View.GONE
            binding?.adRecyclerView?.visibility = View.VISIBLE
            editionsViewContainer.onEditionsLoaded(latestEditions)
        }
    }

    override val bindingInflater: (LayoutInflater) -> ActivityDemoBinding get() { return ActivityDemoBinding::inflate }

    private fun initRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(this)
        // This is set before the adapter is attached, because RecyclerView rejects a stable-id
        // change once the adapter has observers.
        groupAdapter.setHasStableIds(true)
        binding?.adRecyclerView?.apply {
            layoutManager = linearLayoutManager
            adapter = groupAdapter
            // A null animator turns off the item change animations.
            itemAnimator = null
            addItemDecoration(
                DividerItemDecoration(
                    this@DemoActivity,
                    R.drawable.divider
                )
            )
        }

        groupAdapter.add(editionsViewContainer.editionsSection)
    }

    /**
     * loadData sits inside apply, so no load starts while binding is null. Scrolling to position 0
     * makes the list start at the top when it reappears.
     */
    private fun loadEditions() = binding?.apply {
        adProgressBar.visibility = View.VISIBLE
        adRecyclerView.visibility = View.GONE
        adRecyclerView.scrollToPosition(0)
        demoEditionsManager.loadData()
    }

    private fun setupAppCenter() {
        AppCenter.start(
            application, getString(R.string.hockeyapp_key),
            Analytics::class.java, Crashes::class.java
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val filter = IntentFilter()
        // Listens for the system connectivity broadcast.
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")

        registerReceiver(networkChangeReceiver, filter)
        networkChangeReceiver.addNetworkStateListener(networkStateChangeListener)

        // The callback is set before loadEditions, so the first result has a listener to reach.
        demoEditionsManager.init(loadingEditionsCallback)

        initRecyclerView()
        loadEditions()

        setupAppCenter()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Cancels loading while the views are being torn down.
        demoEditionsManager.cancelLoading()
        editionsViewContainer.editionsViewContainerDestroyed()

        handler.removeCallbacksAndMessages(null)

        // Pairs with the registerReceiver call in onCreate.
        unregisterReceiver(networkChangeReceiver)
        networkChangeReceiver.removeNetworkStateListener(networkStateChangeListener)
        // A no-connection dialog still showing goes with the screen's window.
        dialog?.dismiss()
    }

    override fun onResume() {
        super.onResume()

        // On each resume, the container is asked to update its editions.
        editionsViewContainer.updateEditions()
    }
}
