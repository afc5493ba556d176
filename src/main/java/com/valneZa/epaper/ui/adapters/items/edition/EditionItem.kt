/*
 * A Groupie item for one row. Its id is the hash of the edition id, so a rebuilt item for the same
 * edition counts as the same row. The list sets openedSupplement, progress, isAccessGranted and
 * isOffline, and bind draws the row from them. shownEdition selects the opened supplement over the
 * main edition for the preview, status and taps, but the date always comes from the main edition.
 * The supplements controller is created once per item and bound again on each bind.
 */
package com.valneZa.epaper.ui.adapters.items.edition

import android.view.View
import ch.tdg.ePaper.R
import com.valneZa.epaper.data.models.local.RefinedLightEdition
import com.valneZa.epaper.data.models.local.SupplementPair
import com.valneZa.epaper.domain.editions.EditionStatusManager
import com.valneZa.epaper.misc.extensions.toVisibility
import com.valneZa.epaper.misc.extensions.widget.loadImageWithPlaceHolder
import com.valneZa.epaper.ui.customElements.editions.EditionItemSupplementsController
import com.valneZa.h24.epaper.databinding.ItemEdtionBinding
import com.xwray.groupie.kotlinandroidextensions.Item
import com.xwray.groupie.kotlinandroidextensions.ViewHolder

/**
 * One edition of the list, or the supplement of it that was opened: preview, date, and its status
 * (downloaded, the progress of its download, or the download or price to tap), with the edition's
 * supplements below.
 */
class EditionItem(
    val edition: RefinedLightEdition,
    private val listener: EditionItemListener
) : Item(edition.editionId.hashCode().toLong()) {

    private val supplementsController = EditionItemSupplementsController(listener, edition)

    var openedSupplement: SupplementPair? = null

    /**
     * Percent loaded of the shown edition's download; null when it is not being downloaded.
     */
    var progress: Int? = null

    var isAccessGranted = false

    var isOffline = false

    /**
     * The opened supplement's edition if there is one; otherwise the row's own edition.
     */
    val shownEdition: RefinedLightEdition
        get() = openedSupplement?.refinedEdition ?: edition

    override fun getLayout() = R.layout.item_edtion

    override fun bind(viewHolder: ViewHolder, position: Int) {
        val binding = ItemEdtionBinding.bind(viewHolder.itemView)
        val context = viewHolder.itemView.context
        val shown = shownEdition
        supplementsController.bind(context)

        binding.iePreviewImageView.loadImageWithPlaceHolder(shown.pdfURL)
        binding.ieDateTextView.text = edition.updateTS

        val isDownloaded = shown.editionStatus == EditionStatusManager.STATUS_DOWNLOADED
        val progress = progress
        // With progress at 40, the bar shows 40, the status text becomes INVISIBLE (keeping its
        // space) and the downloaded icon is hidden.
        binding.ieProgressBar.visibility = (progress != null).toVisibility()
        binding.ieProgressBar.progress = progress ?: 0
        binding.ieDownloadedImageView.visibility = (isDownloaded && progress == null).toVisibility()
        binding.ieStatusTextView.visibility = if (progress == null) View.VISIBLE else View.INVISIBLE
        // The cases are checked in order: a downloaded edition reads as read; with access granted
        // or no price it reads as download; otherwise the non-empty storePrice is shown as it is.
        binding.ieStatusTextView.text = when {
            isDownloaded -> context.getString(R.string.EditionRead)
            isAccessGranted || shown.storePrice.isNullOrEmpty() -> context.getString(R.string.EditionDownload)
            else -> shown.storePrice
        }

        val isSupplementOpened = openedSupplement != null
        binding.ieSupplementName.visibility = isSupplementOpened.toVisibility()
        binding.ieCloseSupplementButton.visibility = isSupplementOpened.toVisibility()
        supplementsController.setSupplementViews(binding)
        openedSupplement?.let { binding.ieSupplementName.text = it.supplement.name }

        // Taps pass shownEdition, so with a supplement opened it is the supplement that is opened.
        binding.root.setOnClickListener { listener.onEditionClick(shown) }
        binding.root.setOnLongClickListener {
            listener.onEditionLongClick(shown)
            // Returning true consumes the long press, so no click follows it.
            true
        }

        // isOffline is handed to the controller when the supplements are added.
        supplementsController.addSupplements(viewHolder, isOffline)
    }
}
