package com.valneZa.epaper.domain.editions.loading

import com.valneZa.epaper.data.models.local.RefinedLightEdition
import com.valneZa.epaper.data.models.network.PagesModel
import com.valneZa.epaper.domain.account.AuthManager
import com.valneZa.epaper.domain.account.fuw.FuWAccountManager
import com.valneZa.epaper.domain.editions.EditionDocManager
import com.valneZa.epaper.domain.editions.EditionStatusManager

import javax.inject.Inject

/**
 * Downloads editions the user may read, one after the other. Access: a bought or free edition, no
 * paywall, a subscription, or a FuW account with access; else the listener hears onAccessDenied
 * (the way to purchase or login). A downloaded edition gets the downloaded status; a stored one
 * opens with its stored page model.
 */
class EditionsDownloadManager @Inject constructor(
    private val editionDocManager: EditionDocManager,
    private val editionStatusManager: EditionStatusManager,
    private val editionsLoadingController: EditionsLoadingController,
    private val fuWAccountManager: FuWAccountManager,
    private val authManager: AuthManager
) {

    interface EditionDownloadListener {
        fun onEditionDownloaded(edition: RefinedLightEdition, pagesModel: PagesModel)
        fun onEditionDownloadFailed(edition: RefinedLightEdition, error: Throwable?)
        fun onAccessDenied(edition: RefinedLightEdition)
    }

    private val listeners = HashMap<String, EditionDownloadListener>()

    fun isAccessGranted(edition: RefinedLightEdition): Boolean {
        return editionStatusManager.isHaveAccessToEdition(edition.storeProductId)
                || authManager.isPaywallDisabled
                || authManager.currentUserStatus.isUserSubscribed
                || fuWAccountManager.isUserHaveAccess
    }

    fun downloadEdition(edition: RefinedLightEdition, listener: EditionDownloadListener) {
        if (!isAccessGranted(edition)) {
            listener.onAccessDenied(edition)
            return
        }
        if (edition.editionStatus == EditionStatusManager.STATUS_DOWNLOADED) {
            // A stored edition opens from its stored page model, with no download.
            editionDocManager.getPageModel(edition) { pagesModel, error ->
                if (pagesModel != null) {
                    listener.onEditionDownloaded(edition, pagesModel)
                } else {
                    listener.onEditionDownloadFailed(edition, error)
                }
            }
            return
        }
        if (editionsLoadingController.addEdition(edition)) {
            listeners[edition.editionId] = listener
            startNextEdition()
        }
    }

    private fun startNextEdition() {
        val edition = editionsLoadingController.startNext() ?: return
        editionDocManager.loadEditionDocs(edition) { pagesModel, error ->
            editionsLoadingController.onCurrentEditionFinished()
            edition.editionStatus = editionStatusManager.getEditionStatus(edition.editionId, edition.storeProductId)
            val listener = listeners.remove(edition.editionId)
            if (pagesModel != null) {
                listener?.onEditionDownloaded(edition, pagesModel)
            } else {
                listener?.onEditionDownloadFailed(edition, error)
            }
            startNextEdition()
        }
    }
}
