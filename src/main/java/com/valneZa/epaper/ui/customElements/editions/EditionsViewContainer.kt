/*
 * Keeps the EditionItem objects behind editionsSection in step with download progress, access
 * rights, connectivity and login state. onEditionsLoaded builds the items. The listeners
 * registered in init and the download callbacks change the shared progresses map and isOffline,
 * then re-derive each item's flags through setItemState and post notifyChanged. A tap goes through
 * downloadEdition, whose listener callbacks clear the progress entry and either open the edition,
 * show an error, or lead to the purchase page. editionsViewContainerDestroyed must be called to
 * remove the three listeners added in init.
 */
package com.valneZa.epaper.ui.customElements.editions

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import ch.tdg.ePaper.R
import com.valneZa.epaper.data.models.local.RefinedLightEdition
import com.valneZa.epaper.data.models.local.SupplementPair
import com.valneZa.epaper.data.models.local.UserStatus
import com.valneZa.epaper.data.models.network.PagesModel
import com.valneZa.epaper.domain.EditionDocDeleteManager
import com.valneZa.epaper.domain.account.AuthManager
import com.valneZa.epaper.domain.account.UserStatusChangeListener
import com.valneZa.epaper.domain.analytics.FirebaseStatisticsManager
import com.valneZa.epaper.domain.editions.EditionStatusManager
import com.valneZa.epaper.domain.editions.RefinedEditionsWrapper
import com.valneZa.epaper.domain.editions.loading.EditionsDownloadManager
import com.valneZa.epaper.domain.editions.loading.EditionsLoadingLimitsGuard
import com.valneZa.epaper.misc.broadcastreceivers.NetworkChangeReceiver
import com.valneZa.epaper.misc.utils.BaseHandlerUtils
import com.valneZa.epaper.misc.utils.DateFormatUtils
import com.valneZa.epaper.misc.utils.DialogUtils
import com.valneZa.epaper.ui.adapters.items.edition.EditionItem
import com.valneZa.epaper.ui.adapters.items.edition.EditionItemListener
import com.valneZa.epaper.ui.navigators.EditionNavigator
import com.xwray.groupie.Section
import javax.inject.Inject

/**
 * The editions list of a screen: one item an edition in editionsSection. A tap downloads an
 * edition the user may read (within the stored-editions limit, with the no-connection dialog and
 * its retry when offline), opens a downloaded one, or leads to its purchase; a long tap deletes a
 * downloaded one. A purchase result downloads the bought edition.
 */
class EditionsViewContainer @Inject constructor(
    private val activity: Activity,
    private val editionsLoader: EditionsDownloadManager,
    private val editionDocDeleteManager: EditionDocDeleteManager,
    private val networkStateReceiver: NetworkChangeReceiver,
    private val refinedEditionsWrapper: RefinedEditionsWrapper,
    private val authManager: AuthManager,
    private val dialogUtils: DialogUtils,
    private val dateFormatUtils: DateFormatUtils,
    private val firebaseStatisticsManager: FirebaseStatisticsManager,
    private val handlerUtils: BaseHandlerUtils,
    val editionNavigator: EditionNavigator,
    private val editionsLoadingLimitsGuard: EditionsLoadingLimitsGuard
) {

    /**
     * Holds one EditionItem per top-level edition; onEditionsLoaded replaces its contents through
     * update.
     */
    val editionsSection = Section()

    /**
     * Same items, in the same order, as editionsSection; itemOf and findEdition search this list.
     */
    private var items = listOf<EditionItem>()

    /**
     * Percent loaded of each edition being downloaded.
     */
    private val progresses = HashMap<String, Int>()

    /**
     * Copied into every item by setItemState; only the network listener changes it.
     */
    private var isOffline = false

    private val itemListener = object : EditionItemListener {
        override fun onEditionClick(edition: RefinedLightEdition) {
            // An edition with a progress entry is already downloading, so a second tap would start
            // a duplicate download.
            if (progresses.containsKey(edition.editionId)) return
            downloadEdition(edition)
        }

        override fun onEditionLongClick(edition: RefinedLightEdition) {
            // Only downloaded editions offer deletion; a long tap on any other edition does
            // nothing.
            if (edition.editionStatus == EditionStatusManager.STATUS_DOWNLOADED) askToDelete(edition)
        }

        override fun onSupplementExpandClick(pair: SupplementPair) {
            // Supplements have no item of their own, so the parent's item is found through
            // parentEditionId and then shows this pair.
            itemOf(pair.refinedEdition?.parentEditionId)?.let {
                it.openedSupplement = pair
                updateItem(it)
            }
        }

        override fun onSupplementCollapseClick(edition: RefinedLightEdition) {
            itemOf(edition.editionId)?.let {
                it.openedSupplement = null
                updateItem(it)
            }
        }
    }

    private val downloadListener = object : EditionsDownloadManager.EditionDownloadListener {
        // The entry is removed first, so the redraw in updateEditions clears the item's progress.
        override fun onEditionDownloaded(edition: RefinedLightEdition, pagesModel: PagesModel) {
            progresses.remove(edition.editionId)
            updateEditions()
            openEdition(edition, pagesModel)
        }

        override fun onEditionDownloadFailed(edition: RefinedLightEdition, error: Throwable?) {
            progresses.remove(edition.editionId)
            updateEditions()
            // Offline, the failure offers the dialog whose retry downloads again; online, only an
            // error message is shown.
            if (!networkStateReceiver.networkUtils.isNetworkAvailable()) {
                dialogUtils.showNoConnectionDialog { downloadEdition(edition) }
            } else {
                AlertDialog.Builder(activity).setMessage(R.string.EditionDownloadFailed)
                    .setPositiveButton(android.R.string.ok, null).show()
            }
        }

        override fun onAccessDenied(edition: RefinedLightEdition) {
            // For a supplement, the parent's edition goes along; when no item matches
            // parentEditionId, null is passed.
            editionNavigator.openPurchasePageModel(edition, itemOf(edition.parentEditionId)?.edition)
        }
    }

    /**
     * A connection change only flips isOffline and redraws; no download is retried here.
     */
    private val networkStateListener: (Boolean) -> Unit = { isConnected ->
        isOffline = !isConnected
        updateItems()
    }

    private val userStatusChangeListener = object : UserStatusChangeListener {
        override fun onUserStateChanged(newStatus: UserStatus) {
            updateEditions()
        }
    }

    /**
     * The bought edition is searched among the items and their supplements; an id that matches
     * none is ignored.
     */
    private val editionPurchasedListener: (String) -> Unit = { editionId ->
        findEdition(editionId)?.let { downloadEdition(it) }
    }

    /**
     * Each listener added here is removed in editionsViewContainerDestroyed.
     */
    init {
        networkStateReceiver.addNetworkStateListener(networkStateListener)
        authManager.addLoginStateChangeListener(userStatusChangeListener)
        editionNavigator.addEditionPurchasedListener(editionPurchasedListener)
    }

    /**
     * A null list (loading failed) keeps the editions shown.
     */
    fun onEditionsLoaded(editions: List<RefinedLightEdition>?) {
        editions ?: return
        // Supplement editions are built before the items, so each new item already finds them in
        // its edition's supplements.
        editions.forEach { addSupplementEditions(it) }
        items = editions.map { EditionItem(it, itemListener) }
        // progresses is keyed by edition id, so a download still running keeps its progress across
        // a reload.
        items.forEach { setItemState(it) }
        editionsSection.update(items)
    }

    /**
     * Reads each edition's status again, e.g. after a login change or back on the screen.
     */
    fun updateEditions() {
        // Supplements are read too, because an item may be showing an opened supplement instead of
        // its edition.
        items.forEach { item ->
            refinedEditionsWrapper.updateEditionStatus(item.edition)
            item.edition.supplements.forEach { pair -> pair.refinedEdition?.let { refinedEditionsWrapper.updateEditionStatus(it) } }
        }
        updateItems()
    }

    /**
     * Shows the progress of a download, as the edition loading status reports it.
     */
    fun onEditionProgress(editionId: String, progress: Int) {
        // Only downloads started in downloadEdition have an entry, so a report for any other
        // edition, or one arriving after the entry was removed, is dropped.
        if (!progresses.containsKey(editionId)) return
        progresses[editionId] = progress
        updateItems()
    }

    fun editionsViewContainerDestroyed() {
        networkStateReceiver.removeNetworkStateListener(networkStateListener)
        authManager.removeLoginStateChangeListener(userStatusChangeListener)
        editionNavigator.removeEditionPurchasedListener(editionPurchasedListener)
    }

    private fun downloadEdition(edition: RefinedLightEdition) {
        val isStored = edition.editionStatus == EditionStatusManager.STATUS_DOWNLOADED
        // A stored edition opens without network. Any other edition needs a connection; otherwise
        // the dialog's retry calls this method again.
        if (!isStored && !networkStateReceiver.networkUtils.isNetworkAvailable()) {
            dialogUtils.showNoConnectionDialog { downloadEdition(edition) }
            return
        }
        // A new download the user may get starts at progress 0 and runs through the limits guard.
        // The lambda given to the guard removes the entry and redraws.
        if (!isStored && editionsLoader.isAccessGranted(edition)) {
            progresses[edition.editionId] = 0
            updateItems()
            editionsLoadingLimitsGuard.downloadEdition(edition, downloadListener) {
                progresses.remove(edition.editionId)
                updateItems()
            }
        } else {
            // Stored editions and those without access go straight to the loader; a refusal comes
            // back through onAccessDenied.
            editionsLoader.downloadEdition(edition, downloadListener)
        }
    }

    private fun openEdition(edition: RefinedLightEdition, pagesModel: PagesModel) {
        firebaseStatisticsManager.screenView("edition", mapOf("date" to edition.pubDate))
        editionNavigator.openDetailsPageModel(pagesModel, edition)
    }

    private fun askToDelete(edition: RefinedLightEdition) {
        AlertDialog.Builder(activity)
            .setMessage(R.string.DeleteEditionMessage)
            .setPositiveButton(R.string.DeleteEdition) { _, _ ->
                editionDocDeleteManager.deleteEditions(listOf(edition.editionId))
                // Statuses are read again, so the deleted edition is redrawn with its new status.
                updateEditions()
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /**
     * A supplement is an edition of its own, of the same day and sold with its parent; its own
     * supplements list names it, as the viewer reads it.
     */
    private fun addSupplementEditions(parent: RefinedLightEdition) {
        // A pair that already has its refinedEdition is skipped, so loading the same editions
        // again builds nothing twice.
        parent.supplements.forEach { pair ->
            val editionId = pair.supplement.editionId ?: return@forEach
            if (pair.refinedEdition != null) return@forEach
            // The supplement takes the parent's date, price and store product. Its status is
            // looked up by its own id together with the parent's product id, and a missing
            // editionDefId becomes an empty string.
            pair.refinedEdition = RefinedLightEdition(editionId, null, parent.pubDate, parent.updateTS,
                refinedEditionsWrapper.getEditionStatus(editionId, parent.storeProductId), pair.supplement.editionDefId ?: "",
                parent.storePrice, parent.storeProductId, parent.previewAspectRatio, parent.shouldLoadTarget
            ).apply {
                parentEditionId = parent.editionId
                // The new edition's own supplements list holds this supplement, with no
                // refinedEdition of its own.
                supplements.add(SupplementPair(pair.supplement, null))
            }
        }
    }

    /**
     * In list order, each item's own edition is checked first and then that item's supplements.
     */
    private fun findEdition(editionId: String): RefinedLightEdition? =
        items.firstNotNullOfOrNull { item ->
            if (item.edition.editionId == editionId) item.edition
            else item.edition.supplements.firstOrNull { it.refinedEdition?.editionId == editionId }?.refinedEdition
        }

    private fun itemOf(editionId: String?): EditionItem? = items.firstOrNull { it.edition.editionId == editionId }

    private fun setItemState(item: EditionItem) {
        // The flags come from shownEdition, so an item showing an opened supplement reports that
        // supplement's progress and access.
        val shown = item.shownEdition
        item.progress = progresses[shown.editionId]
        item.isAccessGranted = editionsLoader.isAccessGranted(shown)
        item.isOffline = isOffline
    }

    private fun updateItem(item: EditionItem) {
        setItemState(item)
        // The redraw is posted through handlerUtils rather than made inside the current call.
        handlerUtils.post { item.notifyChanged() }
    }

    private fun updateItems() = items.forEach { updateItem(it) }
}
