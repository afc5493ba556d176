/*
 * Keeps view holders for a PagerAdapter: live pages are held by position, and idle holders wait in
 * a pool by view type. instantiateItem takes a pooled holder of the position's type, or asks the
 * subclass for a new one, adds its view and returns that view as the page's key. destroyItem finds
 * the holder by that view, calls onRecycle and puts it back in the pool. Subclasses bind data
 * themselves after super.instantiateItem, finding the holder by its view or position.
 */
package com.valneZa.epaper.ui.adapters

import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.PagerAdapter
import com.valneZa.epaper.ui.adapters.viewholders.BasePagerViewHolder

/**
 * A PagerAdapter over view holders: a page takes a holder of its type from the recycled pool (or
 * a new one), and a destroyed page gives it back.
 */
abstract class BasePagerAdapter<T, VB : ViewBinding> : PagerAdapter() {

    /**
     * Idle holders by view type; a holder is only reused for a position of the same type.
     */
    private val recycledViews = mutableMapOf<Int, MutableList<BasePagerViewHolder<T, VB>>>()
    /**
     * Holders of the live pages, keyed by position; entries are removed in destroyItem.
     */
    private val activeViews = mutableMapOf<Int, BasePagerViewHolder<T, VB>>()

    /**
     * The holders of the pages the pager holds now.
     */
    val allViews: Collection<BasePagerViewHolder<T, VB>>
        get() = activeViews.values.toList()

    abstract fun getTypeForPosition(position: Int): Int

    abstract fun provideViewHolderForPosition(position: Int): BasePagerViewHolder<T, VB>

    fun putElementToRecycledViews(type: Int, holder: BasePagerViewHolder<T, VB>) {
        recycledViews.getOrPut(type) { mutableListOf() }.add(holder)
    }

    fun getViewHolderByView(view: View): BasePagerViewHolder<T, VB>? = activeViews.values.firstOrNull { it.view == view }

    fun getViewHolderAtPosition(position: Int): BasePagerViewHolder<T, VB>? = activeViews[position]

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Takes the most recently pooled holder of that type, or makes a new one when the pool is
        // empty.
        val holder = recycledViews[getTypeForPosition(position)]?.removeLastOrNull() ?: provideViewHolderForPosition(position)
        activeViews[position] = holder
        container.addView(holder.view)
        return holder.view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        val view = `object` as View
        container.removeView(view)
        // A view that no live holder owns is removed from the container but not pooled.
        val holder = activeViews.entries.firstOrNull { it.value.view == view } ?: return
        activeViews.remove(holder.key)
        holder.value.onRecycle()
        putElementToRecycledViews(getTypeForPosition(holder.key), holder.value)
    }

    /**
     * The page's key object is its view itself.
     */
    override fun isViewFromObject(view: View, `object`: Any) = view == `object`
}
