package com.valneZa.epaper.ui.adapters.viewholders

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A list row held through its view binding; T is the data the row shows.
 */
abstract class BaseViewBindingRecyclerViewHolder<VB : ViewBinding, T>(val binding: VB) : RecyclerView.ViewHolder(binding.root)
