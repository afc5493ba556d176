/*
 * A date link runs through here: loadEdition stores the page, shows a progress dialog and asks
 * EditionsLoadManager for a one-day range; the listener registered in init takes the first edition
 * returned and passes it to EditionsDownloadManager, whose three callbacks each hide the dialog
 * and then navigate or show a message.
 */
package com.valneZa.epaper.domain.dynamiclinks

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import ch.tdg.ePaper.R
import com.valneZa.epaper.data.models.local.RefinedLightEdition
import com.valneZa.epaper.data.models.network.PagesModel
import com.valneZa.epaper.domain.editions.EditionLoadMangerListener
import com.valneZa.epaper.domain.editions.EditionsLoadManager
import com.valneZa.epaper.domain.editions.RefinedEditionsWrapper
import com.valneZa.epaper.domain.editions.loading.EditionsDownloadManager
import com.valneZa.epaper.misc.utils.DialogUtils
import com.valneZa.epaper.ui.navigators.EditionNavigator
import javax.inject.Inject

/**
 * Opens the edition of one day, as a link asks: finds it on the server, downloads it when the user
 * may read it (else leads to its purchase) and opens it on the asked page.
 */
class SingleEditionLoadingController @Inject constructor(
    private val activity: Activity,
    private val editionsLoadManager: EditionsLoadManager,
    private val editionNavigator: EditionNavigator,
    private val refinedEditionsWrapper: RefinedEditionsWrapper,
    private val editionsLoader: EditionsDownloadManager,
    private val dialogUtils: DialogUtils
) {

    /**
     * Set by loadEdition and read when a download succeeds; a later loadEdition overwrites it.
     */
    private var page: String? = null

    private val downloadListener = object : EditionsDownloadManager.EditionDownloadListener {
        override fun onEditionDownloaded(edition: RefinedLightEdition, pagesModel: PagesModel) {
            dialogUtils.hideProgressDialog()
            editionNavigator.openDetailsPageModel(pagesModel, edition, page)
        }

        override fun onEditionDownloadFailed(edition: RefinedLightEdition, error: Throwable?) {
            dialogUtils.hideProgressDialog()
            // The error itself is not shown; the user sees only the generic failure text.
            showMessage(R.string.EditionDownloadFailed)
        }

        override fun onAccessDenied(edition: RefinedLightEdition) {
            dialogUtils.hideProgressDialog()
            editionNavigator.openPurchasePageModel(edition)
        }
    }

    init {
        editionsLoadManager.init(object : EditionLoadMangerListener {
            override fun onEditionsLoaded(latestEditions: List<RefinedLightEdition>?, isCached: Boolean) {
                val edition = latestEditions?.firstOrNull()
                // A failed load (null) and an empty list both end here with the not-found message.
                if (edition == null) {
                    dialogUtils.hideProgressDialog()
                    showMessage(R.string.EditionNotFound)
                    return
                }
                // downloadEdition chooses between opening stored data and downloading by
                // edition.editionStatus, so this call comes first.
                refinedEditionsWrapper.updateEditionStatus(edition)
                editionsLoader.downloadEdition(edition, downloadListener)
            }
        })
    }

    /**
     * date as yyyy-MM-dd; page, if any, the page to open.
     */
    fun loadEdition(date: String, page: String?) {
        this.page = page
        dialogUtils.showProgressDialog()
        // Start and end are the same date, asking for that day only; the answer reaches the
        // listener set in init.
        editionsLoadManager.loadEditions(date, date)
    }

    private fun showMessage(message: Int) {
        // A plain dialog with one OK button that just closes it.
        AlertDialog.Builder(activity).setMessage(message).setPositiveButton(android.R.string.ok, null).show()
    }
}
