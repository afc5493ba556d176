/*
 * Inflates a menu link row without attaching it to the parent. Each bind writes the item's title
 * and then calls fixLinkEndArrow on the same view; the click listener is left to the holder's
 * owner.
 */
package com.valneZa.epaper.ui.adapters.viewholders.menu

import android.content.Context
import android.view.ViewGroup
import com.valneZa.epaper.data.models.local.MenuItemModel
import com.valneZa.epaper.misc.extensions.android.inflater
import com.valneZa.epaper.misc.extensions.widget.fixLinkEndArrow
import com.valneZa.epaper.ui.adapters.viewholders.BaseViewBindingRecyclerViewHolder
import com.valneZa.h24.epaper.databinding.ItemMenuExternalLinkBinding

/**
 * A link row: its title ends in the external-link arrow. The adapter sets the click.
 */
class MenuExternalLinkViewHolder(context: Context, parent: ViewGroup) :
    BaseViewBindingRecyclerViewHolder<ItemMenuExternalLinkBinding, MenuItemModel>(ItemMenuExternalLinkBinding.inflate(context.inflater, parent, false)) {

    fun onBind(item: MenuItemModel) = with(binding.imelTitleTextView) {
        text = item.title
        // Runs after the text assignment, so it acts on this item's title rather than on one from
        // an earlier bind.
        fixLinkEndArrow()
    }
}
