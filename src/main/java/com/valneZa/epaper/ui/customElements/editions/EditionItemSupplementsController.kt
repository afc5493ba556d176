/*
 * Builds the supplement strip of one edition list item. For each qualifying supplement of the
 * edition, it inflates a thumbnail into the images container and a text entry into the items
 * container. Both are stacked with growing top margins, and their clicks go to the
 * EditionItemListener. bind must be called first, because every method that inflates views or
 * reads resources uses the lateinit context. addSupplements clears and refills both containers,
 * then waits for layout to decide whether the thumbnails fit beside the first text entry, and
 * shows them only then.
 */
package com.valneZa.epaper.ui.customElements.editions

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import ch.tdg.ePaper.R
import com.valneZa.epaper.data.models.local.RefinedLightEdition
import com.valneZa.epaper.data.models.local.SupplementPair
import com.valneZa.epaper.misc.extensions.android.getScreenWidth
import com.valneZa.epaper.misc.extensions.model.getName
import com.valneZa.epaper.misc.extensions.widget.getSubViews
import com.valneZa.epaper.misc.extensions.widget.loadImageWithPlaceHolder
import com.valneZa.epaper.ui.adapters.items.edition.EditionItemListener
import com.valneZa.h24.epaper.databinding.ItemEdtionBinding
import com.valneZa.h24.epaper.databinding.SupplementItemBinding
import com.valneZa.h24.epaper.databinding.SupplementThumbBinding
import com.xwray.groupie.kotlinandroidextensions.ViewHolder

class EditionItemSupplementsController(private val listener: EditionItemListener, val edition: RefinedLightEdition) {

    /**
     * Set only by bind, and reading it earlier throws UninitializedPropertyAccessException. So
     * bind has to run before any add method, and before setSupplementViews when supplements exist.
     */
    lateinit var context: Context

    fun bind(context: Context) {
        this.context = context
    }

    fun setSupplementViews(binding: ItemEdtionBinding) {
        binding.ieCloseSupplementButton.setOnClickListener { listener.onSupplementCollapseClick(edition) }
        // Only the first supplement's name is shown. With no supplements, the label keeps whatever
        // text the view already had.
        if (edition.supplements.isNotEmpty()) {
            binding.ieSupplementName.text = edition.supplements.first().supplement.getName(context)
        }
    }

    private fun getSupplementThumbWidth() = context.resources.getDimension(R.dimen.supplement_image_width).toInt()

    private fun setSupplementsThumbsVisibility(binding: ItemEdtionBinding, isOffline: Boolean) {
        // With no text entries there is no width to measure, so the thumbnails, inflated as GONE,
        // stay hidden.
        if (binding.ieSupplementsItemsContainer.childCount > 0) {
            val firstItem = binding.ieSupplementsItemsContainer.getChildAt(0)

            // Posting defers the measurement until after the pending layout pass, when
            // firstItem.width is no longer zero.
            firstItem.post {
                val firstItemWidth = firstItem.width
                val screenWidth = context.getScreenWidth()

                val measuredWidth = getSupplementThumbWidth()
                // This is the space to the right of the first text entry, widened by the thumbnail
                // translation. For example, screen 1080, entry 600 and translation 20 give 500, so
                // a 300 px thumbnail fits and all thumbnails are shown, while a 520 px one leaves
                // them all GONE.
                val availableSpace = screenWidth - firstItemWidth + context.resources.getDimension(R.dimen.edition_thumb_translation)

                if (measuredWidth <= availableSpace) {
                    binding.ieSupplementsImagesContainer.getSubViews().forEach {
                        it.visibility = View.VISIBLE
                        SupplementThumbBinding
                            .bind(it)
                            .stOfflineOverlayView
                            .visibility = if (isOffline) View.VISIBLE else View.GONE
                    }
                }
            }
        }
    }

    private fun setViewTopOffset(supplementItem: View, topOffset: Float) {
        // The cast assumes the container produced FrameLayout params when the view was inflated
        // against it. Reassigning the params makes the new margin take effect.
        val layoutParam = supplementItem.layoutParams as FrameLayout.LayoutParams
        layoutParam.topMargin = topOffset.toInt()
        supplementItem.layoutParams = layoutParam
    }

    fun addSupplementImage(topOffset: Float, binding: ItemEdtionBinding, suppRefEdition: SupplementPair) {
        val supplementListItemBinding = SupplementThumbBinding.inflate(LayoutInflater.from(context), binding.ieSupplementsImagesContainer, false)
        // Starts hidden; setSupplementsThumbsVisibility reveals it only when there is room beside
        // the text entries.
        supplementListItemBinding.root.visibility = View.GONE
        setViewTopOffset(supplementListItemBinding.root, topOffset)
        binding.ieSupplementsImagesContainer.addView(supplementListItemBinding.root)
        supplementListItemBinding.root.setOnClickListener { listener.onSupplementExpandClick(suppRefEdition) }
        supplementListItemBinding.stImageView.loadImageWithPlaceHolder(suppRefEdition.refinedEdition?.pdfURL)
    }

    fun addSupplementItem(topOffset: Float, binding: ItemEdtionBinding, suppRefEdition: SupplementPair) {
        val supplementListItemBinding = SupplementItemBinding.inflate(LayoutInflater.from(context), binding.ieSupplementsItemsContainer, false)
        supplementListItemBinding.root.setOnClickListener { listener.onSupplementExpandClick(suppRefEdition) }
        setViewTopOffset(supplementListItemBinding.root, topOffset)
        binding.ieSupplementsItemsContainer.addView(supplementListItemBinding.root)
    }

    fun addSupplements(viewHolder: ViewHolder, isOffline: Boolean) {
        val binding = ItemEdtionBinding.bind(viewHolder.itemView)
        var imageTopOffset = 0f
        var itemTopOffset = 0f

        // Clearing first keeps a recycled view holder from keeping entries from its previous bind.
        binding.ieSupplementsImagesContainer.removeAllViews()
        binding.ieSupplementsItemsContainer.removeAllViews()

        edition.supplements.forEach {
            // Skips supplements without a refined edition, those pointing at this edition itself,
            // and those whose parent is another edition.
            it.refinedEdition?.let { refinedEdition ->
                if (refinedEdition.editionId != edition.editionId
                    && refinedEdition.parentEditionId == edition.editionId
                ) {
                    addSupplementImage(imageTopOffset, binding, it)
                    addSupplementItem(itemTopOffset, binding, it)

                    // Thumbnails overlap by half their height, while text entries stack without
                    // overlap. For example, with a 100 px image and 40 px text, the second
                    // supplement gets offsets 50 and 40 and the third 100 and 80.
                    imageTopOffset += context.resources.getDimension(R.dimen.supplement_image_height) / 2
                    itemTopOffset += context.resources.getDimension(R.dimen.supplement_item_text_height)
                }
            }
        }

        setSupplementsThumbsVisibility(binding, isOffline)
    }
}
