/*
 * Inflates a thumbnail cell and looks up its image and page-number views once. Each bind shows the
 * decoded thumbnail, a 1-based page number and the selected state, and routes taps to the optional
 * callback with the page's 0-based index.
 */
package com.valneZa.epaper.ui.adapters.viewholders.pdf

import android.content.Context
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ch.tdg.ePaper.R
import com.valneZa.epaper.data.models.local.ThumbsModel

/**
 * A page thumbnail with its page number; a tap reports the page index.
 */
class PDFThumbsViewHolder(context: Context, parent: ViewGroup, private val click: ((Int) -> Unit)?)
    : RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_pdf_thumb, parent, false)) {

    /**
     * The !! makes construction fail at once if the layout lacks either view.
     */
    private val thumbImageView = itemView.findViewById<ImageView>(R.id.iptThumbImageView)!!
    private val pageTextView = itemView.findViewById<TextView>(R.id.iptPageTextView)!!

    fun onBind(position: Int, model: ThumbsModel) {
        // A thumbnail not yet downloaded shows empty.
        thumbImageView.setImageBitmap(BitmapFactory.decodeFile(model.thumbPath))
        // pageIndex is 0-based, so index 0 shows as "1" and index 9 as "10".
        pageTextView.text = (model.pageIndex + 1).toString()
        itemView.isSelected = model.isSelected
        // The listener is set again on each bind, so a reused cell reports the page it now shows;
        // with a null callback a tap does nothing.
        itemView.setOnClickListener { click?.invoke(model.pageIndex) }
    }
}
