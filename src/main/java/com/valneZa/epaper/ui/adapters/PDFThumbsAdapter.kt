/*
 * Feeds a mixed list of ThumbsModel thumbnails and title entries to a RecyclerView, choosing the
 * holder class by each item's runtime type. Only thumbnail holders receive clickItemListener.
 */
package com.valneZa.epaper.ui.adapters

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valneZa.epaper.data.models.local.ThumbTitleModel
import com.valneZa.epaper.data.models.local.ThumbsModel
import com.valneZa.epaper.ui.adapters.viewholders.pdf.PDFThumbTitleViewHolder
import com.valneZa.epaper.ui.adapters.viewholders.pdf.PDFThumbsViewHolder

class PDFThumbsAdapter(private val context: Context,
                       var items: List<Any>,
                       var clickItemListener: ((Int) -> Unit)? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        val TYPE_TITLE = 1
        val TYPE_THUMB = 2
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        // Anything that is not a ThumbsModel is treated as a title, and onBindViewHolder then
        // casts it to ThumbTitleModel.
        return if(items[position] is ThumbsModel) TYPE_THUMB else TYPE_TITLE
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PDFThumbsViewHolder) {
            holder.onBind(position, items[position] as ThumbsModel)
        } else if (holder is PDFThumbTitleViewHolder) {
            holder.onBind(position, items[position] as ThumbTitleModel)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_THUMB) {
            PDFThumbsViewHolder(context, parent, clickItemListener)
        } else {
            PDFThumbTitleViewHolder(context, parent)
        }
    }

    /**
     * The ID is the position itself; for example, position 3 gives 3L. IDs therefore follow
     * positions, not item contents, when items is replaced.
     */
    override fun getItemId(position: Int) = position.toLong()
}
