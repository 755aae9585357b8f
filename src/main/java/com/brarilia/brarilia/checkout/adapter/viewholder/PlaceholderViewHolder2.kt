/*
 * Fallback holder for unknown items. Binding only casts to UnknownItem, draws nothing and ignores
 * the callback, so any other item type throws ClassCastException.
 */
package com.brarilia.brarilia.checkout.adapter.viewholder

import android.view.View
import com.brarilia.brarilia.checkout.adapter.model.UnknownItem
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

class PlaceholderViewHolder2(
    view: View
) : BindableViewHolder(view) {

    override fun bindItem(item: Any?, onItemSelected: ((Any?) -> Unit)?) {
        item as UnknownItem
    }
}
