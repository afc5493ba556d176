package com.valneZa.epaper.ui.adapters.viewholders

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * A page of a BasePagerAdapter: its binding, bound to one position at a time.
 */
abstract class BasePagerViewHolder<T, VB : ViewBinding>(val binding: VB) {

    val view: View
        get() = binding.root

    var position = -1
        private set

    open fun onBind(position: Int, data: T) {
        this.position = position
    }

    /**
     * The page leaves the pager; the holder goes back to the pool.
     */
    open fun onRecycle() {
        position = -1
    }
}
