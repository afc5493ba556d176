package com.valneZa.epaper.domain.editions.loading

import android.app.Activity

import androidx.appcompat.app.AlertDialog

import ch.tdg.ePaper.R

import com.valneZa.epaper.data.models.local.RefinedLightEdition
import com.valneZa.epaper.domain.EditionDocDeleteManager
import com.valneZa.epaper.misc.utils.DialogUtils
import com.valneZa.epaper.ui.navigators.MenuNavigator

import javax.inject.Inject

/**
 * Starts a download only while the stored editions are under the limit. At the limit it asks the
 * user to delete the oldest stored editions (then the download starts) or to manage them in the
 * settings. When no download starts (settings, cancel), [downloadEdition]'s onNotStarted runs.
 */
class EditionsLoadingLimitsGuard @Inject constructor(
    private val activity: Activity,
    private val menuNavigator: MenuNavigator,
    private val editionsLoader: EditionsDownloadManager,
    private val editionDocDeleteManager: EditionDocDeleteManager,
    private val dialogUtils: DialogUtils
) {

    fun downloadEdition(edition: RefinedLightEdition, listener: EditionsDownloadManager.EditionDownloadListener,
                        onNotStarted: () -> Unit = {}) {
        if (!editionDocDeleteManager.isStoredEditionsLimitReached()) {
            editionsLoader.downloadEdition(edition, listener)
            return
        }
        var started = false
        AlertDialog.Builder(activity)
            .setTitle(R.string.EditionsLimitTitle)
            .setMessage(R.string.EditionsLimitMessage)
            .setPositiveButton(R.string.EditionsLimitDeleteOldest) { _, _ ->
                started = true
                dialogUtils.showProgressDialog()
                editionDocDeleteManager.deleteOldestEditions()
                dialogUtils.hideProgressDialog()
                editionsLoader.downloadEdition(edition, listener)
            }
            .setNeutralButton(R.string.EditionsLimitSettings) { _, _ -> menuNavigator.openSettingsActivity() }
            .setNegativeButton(android.R.string.cancel, null)
            .setOnDismissListener { if (!started) onNotStarted() }
            .show()
    }
}
