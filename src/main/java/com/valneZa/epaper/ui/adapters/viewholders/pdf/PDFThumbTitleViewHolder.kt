/*
 * Inflates the department title row of the thumbnails list, whose root view is itself the
 * TextView, and writes the model's title into it.
 */
package com.valneZa.epaper.ui.adapters.viewholders.pdf

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ch.tdg.ePaper.R
import com.valneZa.epaper.data.models.local.ThumbTitleModel

/**
 * The department title before its pages in the thumbnails list.
 */
class PDFThumbTitleViewHolder(context: Context, parent: ViewGroup)
    : RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_pdf_thumb_title, parent, false)) {

    /**
     * The cast needs item_pdf_thumb_title to have a TextView as its root; any other root throws
     * ClassCastException here.
     */
    fun onBind(position: Int, model: ThumbTitleModel) {
        (itemView as TextView).text = model.title
    }
}
