/*
 * Builds a RecyclerView menu from MenuItemModel rows, where each row's rowType picks both the
 * layout made in onCreateViewHolder and the branch run in onBindViewHolder. The three header types
 * share the ItemMenuHeaderLoginBinding layout and differ only in which ViewStub they inflate. That
 * stub binding is stored in an adapter field, and onBindViewHolder later writes into it. Row
 * actions go to actionClickCallback with the tapped model, and the header close button goes to
 * closeClickCallback.
 */
package com.valneZa.epaper.ui.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valneZa.epaper.data.models.local.AboMenuItemModel
import com.valneZa.epaper.data.models.local.MenuItemModel
import com.valneZa.epaper.misc.extensions.toVisibility
import com.valneZa.epaper.misc.extensions.android.inflater
import com.valneZa.epaper.ui.adapters.viewholders.BaseViewBindingRecyclerViewHolder
import com.valneZa.epaper.ui.adapters.viewholders.BaseViewHolder
import com.valneZa.epaper.ui.adapters.viewholders.menu.MenuAboItemViewHolder
import com.valneZa.epaper.ui.adapters.viewholders.menu.MenuExternalLinkViewHolder
import com.valneZa.h24.epaper.databinding.ItemMenuBinding
import com.valneZa.h24.epaper.databinding.ItemMenuEmptySpaceBinding
import com.valneZa.h24.epaper.databinding.ItemMenuHeaderLoginBinding
import com.valneZa.h24.epaper.databinding.MenuHeaderLoggedInStubBinding
import com.valneZa.h24.epaper.databinding.MenuHeaderLoginStubBinding

class MenuAdapter(private val context: Context,
                  private val items: List<MenuItemModel>
) : RecyclerView.Adapter<BaseViewBindingRecyclerViewHolder<*, *>>() {

    var actionClickCallback : ((MenuItemModel) -> Unit)? = null
    var closeClickCallback : (() -> Unit)? = null

    /**
     * Replaced each time a new login-type header holder is created, so binding always writes into
     * the most recently created one.
     */
    private var menuHeaderLoginStubBinding: MenuHeaderLoginStubBinding? = null
    private var menuHeaderLoggedInStubBinding: MenuHeaderLoggedInStubBinding? = null

    /**
     * These must match the rowType values set on MenuItemModel. The numbering is not in
     * declaration order; for example, TYPE_HEADER_LOGGED_IN is 5 and TYPE_HEADER_PAYWALL_DISABLED
     * is 4.
     */
    companion object {

        const val TYPE_ITEM = 1
        const val TYPE_ITEM_EXTERNAL_LINK = 2
        const val TYPE_HEADER_LOGIN = 3
        const val TYPE_HEADER_LOGGED_IN = 5
        const val TYPE_HEADER_LOGGED_IN_SUBSCRIBED = 8
        const val TYPE_HEADER_PAYWALL_DISABLED = 4
        const val TYPE_ITEM_ABO = 6
        const val TYPE_ITEM_EMPTY = 7
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // A type not listed in onCreateViewHolder still gets a plain menu item layout from its
        // else branch.
        return items[position].rowType
    }

    override fun onBindViewHolder(holder: BaseViewBindingRecyclerViewHolder<*, *>, position: Int) {
        val data = items[position]
        val rowType = data.rowType
        // Looks up the model by the holder's adapterPosition when the tap happens, not by the data
        // captured at bind time.
        val clickListener = View.OnClickListener {
            actionClickCallback?.invoke(items[holder.adapterPosition])
        }
        val closeListener = View.OnClickListener {
            closeClickCallback?.invoke()
        }
        when (rowType) {
            TYPE_ITEM -> {
                (holder.binding as? ItemMenuBinding)?.let {
                    it.imTitleTextView.text = data.title
                    it.imSelectableView.setOnClickListener(clickListener)
                }
            }
            TYPE_HEADER_LOGGED_IN -> {
                // Writes through the stored stub binding, not through holder.binding, so the
                // holder matters here only for its type.
                menuHeaderLoggedInStubBinding?.let {
                    it.imhliUserContainer.ulvUserNameTextView.text = data.title
                    it.imhliLogoutTextView.setOnClickListener(clickListener)
                }
            }
            TYPE_HEADER_LOGIN, TYPE_HEADER_LOGGED_IN_SUBSCRIBED -> {
                menuHeaderLoginStubBinding?.let {
                    it.imhlLoginButton.setOnClickListener(clickListener)
                    // Both types share this layout. TYPE_HEADER_LOGGED_IN_SUBSCRIBED (8) shows the
                    // monthly abo text, and TYPE_HEADER_LOGIN (3) hides it.
                    it.imhlMonthlyAboInTextView.setVisibility((TYPE_HEADER_LOGGED_IN_SUBSCRIBED == rowType).toVisibility())
                }
            }
            // The cast depends on onCreateViewHolder having made a MenuAboItemViewHolder for
            // TYPE_ITEM_ABO, and on this row's model being an AboMenuItemModel.
            TYPE_ITEM_ABO -> (holder as MenuAboItemViewHolder).onBind(clickListener, (data as AboMenuItemModel))
        }

        (holder.binding as? ItemMenuHeaderLoginBinding)?.let {
            // Runs for every header type, including TYPE_HEADER_PAYWALL_DISABLED, which has no
            // branch in the when above.
            it.imhlCloseImageButton?.setOnClickListener(closeListener)
        }

        // External-link rows are picked out by holder class rather than by the when, and the whole
        // row view is clickable.
        if (holder is MenuExternalLinkViewHolder) {
            holder.onBind(data)
            holder.itemView.setOnClickListener(clickListener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewBindingRecyclerViewHolder<*, *> {
        return when (viewType) {
            TYPE_HEADER_LOGIN, TYPE_HEADER_LOGGED_IN_SUBSCRIBED -> {
                val viewHolder = BaseViewHolder(ItemMenuHeaderLoginBinding.inflate(context.inflater,
                    parent, false))
                // A ViewStub can be inflated only once, so it is inflated here when the holder is
                // made, and rebinding reuses the result.
                menuHeaderLoginStubBinding =
                    MenuHeaderLoginStubBinding.bind(viewHolder.binding.imhlLoginStub.inflate())
                return viewHolder
            }
            // No stub is inflated, so this header shows only the shared layout and the close
            // button.
            TYPE_HEADER_PAYWALL_DISABLED -> {
                BaseViewHolder(ItemMenuHeaderLoginBinding.inflate(context.inflater,
                    parent, false))
            }
            TYPE_HEADER_LOGGED_IN -> {
                val viewHolder = BaseViewHolder(ItemMenuHeaderLoginBinding.inflate(context.inflater, parent, false))
                menuHeaderLoggedInStubBinding = MenuHeaderLoggedInStubBinding.bind(viewHolder.binding.imhlLoggedInStub.inflate())
                return viewHolder
            }
            TYPE_ITEM -> BaseViewHolder(ItemMenuBinding.inflate(context.inflater, parent, false))
            TYPE_ITEM_EXTERNAL_LINK -> MenuExternalLinkViewHolder(context, parent)
            TYPE_ITEM_ABO -> MenuAboItemViewHolder(context, parent)
            TYPE_ITEM_EMPTY -> BaseViewHolder(ItemMenuEmptySpaceBinding.inflate(
                context.inflater, parent, false))
            else -> BaseViewHolder(ItemMenuBinding.inflate(context.inflater, parent, false))
        }
    }
}
