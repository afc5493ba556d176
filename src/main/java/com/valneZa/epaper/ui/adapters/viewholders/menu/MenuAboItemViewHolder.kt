/*
 * Inflates the subscription offer row without attaching it to the parent and fills it from an
 * AboMenuItemModel. The caller passes the click listener at each bind, so a reused holder acts for
 * whichever offer it now shows.
 */
package com.valneZa.epaper.ui.adapters.viewholders.menu

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.valneZa.epaper.data.models.local.AboMenuItemModel
import com.valneZa.epaper.misc.extensions.android.inflater
import com.valneZa.epaper.ui.adapters.viewholders.BaseViewBindingRecyclerViewHolder
import com.valneZa.h24.epaper.databinding.ItemMenuAboBinding

/**
 * The subscription offer row: product name and price; a tap starts the subscription.
 */
class MenuAboItemViewHolder(context: Context, parent: ViewGroup) :
    BaseViewBindingRecyclerViewHolder<ItemMenuAboBinding, AboMenuItemModel>(ItemMenuAboBinding.inflate(context.inflater, parent, false)) {

    fun onBind(click: View.OnClickListener, item: AboMenuItemModel) = with(binding) {
        imaNameTextView.text = item.title
        imaPriceTextView.text = item.price
        // The listener goes on the whole row and replaces the one from an earlier bind.
        root.setOnClickListener(click)
    }
}
