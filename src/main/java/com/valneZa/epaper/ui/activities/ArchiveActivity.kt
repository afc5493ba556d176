/*
 * onCreate registers a connectivity receiver and its listener, gives the load manager its
 * callback, attaches the editions section to the list and starts the first load. Each date
 * switcher change loads again. A load hides the list and shows the progress bar until the callback
 * reverses that. The network listener and the failed-load path share one dialog field, so at most
 * one no-connection dialog stays open. onDestroy undoes each registration and drops the binding,
 * after which loadEditions and the callback's view updates do nothing.
 */
package com.valneZa.epaper.ui.activities

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import ch.tdg.ePaper.R
import com.valneZa.epaper.data.models.local.RefinedLightEdition
import com.valneZa.epaper.domain.editions.EditionLoadMangerListener
import com.valneZa.epaper.domain.editions.EditionsLoadManager
import com.valneZa.epaper.misc.broadcastreceivers.NetworkChangeReceiver
import com.valneZa.epaper.misc.utils.ArchiveDateUtils
import com.valneZa.epaper.misc.utils.DialogUtils
import com.valneZa.epaper.misc.utils.IntentUtils
import com.valneZa.epaper.ui.adapters.MainGroupAdapter
import com.valneZa.epaper.ui.adapters.dividers.DividerItemDecoration
import com.valneZa.epaper.ui.customElements.editions.EditionsViewContainer
import com.valneZa.h24.epaper.databinding.ActivityArchiveBinding
import com.xwray.groupie.ViewHolder
import javax.inject.Inject

/**
 * Past editions of the month and year chosen in the date switcher, listed, downloaded and opened
 * as on the main screen.
 */
class ArchiveActivity : BaseActivity() {

    @Inject
    lateinit var editionsLoadManager: EditionsLoadManager
    @Inject
    lateinit var archiveDateUtils: ArchiveDateUtils
    @Inject
    lateinit var dialogUtils: DialogUtils
    @Inject
    lateinit var intentUtils: IntentUtils
    @Inject
    lateinit var networkChangeReceiver: NetworkChangeReceiver
    @Inject
    lateinit var editionsViewContainer: EditionsViewContainer

    override var screenName = "archive"

    /**
     * The one open no-connection dialog, replaced each time a new one is shown.
     */
    private var dialog: AlertDialog? = null

    private var groupAdapter: MainGroupAdapter<ViewHolder> = MainGroupAdapter()

    /**
     * Cleared in onDestroy; every use goes through a safe call, so late callbacks find no views.
     */
    private var binding: ActivityArchiveBinding? = null

    /**
     * A disconnect shows the no-connection dialog, whose retry loads the month again; a reconnect
     * dismisses it.
     */
    private val networkStateChangeListener: (Boolean) -> Unit = { isConnectedToInternet ->
        if (!isConnectedToInternet) {
            // This goes through showNoConnectionDialog, which first closes any dialog already
            // open.
            showNoConnectionDialog()
        } else {
            // Nothing happens when no dialog was ever shown.
            dialog?.dismiss()
        }
    }

    /**
     * A failed load (null) lists nothing and offers the retry of the no-connection dialog.
     */
    private val loadingEditionsCallback = object : EditionLoadMangerListener {
        override fun onEditionsLoaded(latestEditions: List<RefinedLightEdition>?, isCached: Boolean) {
            binding?.apply {
                aaProgressBar.visibility = View.GONE
                aaRecyclerView.visibility = View.VISIBLE
                // The empty text shows only for a non-null empty list; after a failure it stays
                // hidden and the dialog shows instead.
                aaEmptyTextView.visibility = if (latestEditions?.isEmpty() == true) View.VISIBLE else View.GONE
            }
            // An empty list replaces null, which clears the editions of a previously selected
            // month.
            editionsViewContainer.onEditionsLoaded(latestEditions ?: emptyList())
            if (latestEditions == null) showNoConnectionDialog()
        }
    }

    private fun showNoConnectionDialog() {
        // Dismissing first keeps repeated failures or disconnects from stacking dialogs.
        dialog?.dismiss()
        // The result is null when the activity can no longer show a dialog.
        dialog = dialogUtils.showNoConnectionDialog { loadEditions() }
    }

    private fun initRecyclerView() {
        groupAdapter.setHasStableIds(true)
        binding?.aaRecyclerView?.apply {
            layoutManager = LinearLayoutManager(this@ArchiveActivity)
            adapter = groupAdapter
            // Without an item animator, rebinding rows does not animate.
            itemAnimator = null
            addItemDecoration(DividerItemDecoration(this@ArchiveActivity, R.drawable.divider))
        }
        // The container's section is the adapter's only group; it fills when onEditionsLoaded
        // runs.
        groupAdapter.add(editionsViewContainer.editionsSection)
    }

    /**
     * The call returns null and does nothing once the binding is cleared.
     */
    private fun loadEditions() = binding?.apply {
        val year = aaDateSwitcher.root.selectedYear
        val month = aaDateSwitcher.root.selectedMonth
        aaProgressBar.visibility = View.VISIBLE
        aaRecyclerView.visibility = View.GONE
        aaEmptyTextView.visibility = View.GONE
        // The list jumps back to the top, so a newly chosen month does not open scrolled down.
        aaRecyclerView.scrollToPosition(0)
        editionsLoadManager.loadEditions(
            archiveDateUtils.getMonthStartDate(year, month),
            archiveDateUtils.getMonthEndDate(year, month)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityArchiveBinding.inflate(layoutInflater)
        setContentView(requireNotNull(binding).root)

        val filter = IntentFilter()
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        // Registered at runtime for the activity's lifetime, and unregistered together with the
        // listener in onDestroy.
        registerReceiver(networkChangeReceiver, filter)
        networkChangeReceiver.addNetworkStateListener(networkStateChangeListener)

        // The callback is set before the first load, so that load's result reaches it.
        editionsLoadManager.init(loadingEditionsCallback)
        initRecyclerView()

        // The callback's arguments are ignored, because loadEditions reads the switcher's selected
        // year and month itself.
        binding?.aaDateSwitcher?.root?.dateChangedListener = { _, _ -> loadEditions() }
        loadEditions()
    }

    override fun onResume() {
        super.onResume()
        // Rows are refreshed on every return to this screen.
        editionsViewContainer.updateEditions()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results of screens opened from an edition go to the container's navigator.
        editionsViewContainer.editionNavigator.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stopping a running load keeps its callback from arriving after teardown.
        editionsLoadManager.cancelLoading()
        editionsViewContainer.editionsViewContainerDestroyed()
        unregisterReceiver(networkChangeReceiver)
        networkChangeReceiver.removeNetworkStateListener(networkStateChangeListener)
        binding = null
    }
}
