package com.valneZa.epaper.ui.adapters.viewholders

import androidx.viewbinding.ViewBinding

/**
 * A row that its adapter fills through the binding.
 */
class BaseViewHolder<VB : ViewBinding>(binding: VB) : BaseViewBindingRecyclerViewHolder<VB, Any>(binding)
