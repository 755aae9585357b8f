/*
 * Binds a type-header model by writing its title into the row's text_title view; no click listener
 * is set and the action argument goes unused.
 */
package com.brarilia.brarilia.fuelsearch.adapter.holder

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.brarilia.brarilia.R
import com.brarilia.brarilia.base.Action
import com.brarilia.brarilia.fuelsearch.adapter.model.PlaceItemModel
import com.brarilia.brarilia.widget.recyclerview.TypedBindableViewHolder as BindableViewHolder

class ItemTypeHeaderViewHolder(view: View) :
    BindableViewHolder<PlaceItemModel.HeaderTypeItem, Action<PlaceItemModel.HeaderTypeItem>>(view) {

    override fun bind(
        model: PlaceItemModel.HeaderTypeItem,
        action: ((Action<PlaceItemModel.HeaderTypeItem>) -> Unit)?
    ) {
        // The view is looked up on every bind, and requireViewById throws if the layout has no
        // text_title.
        itemView.requireViewById<AppCompatTextView>(R.id.text_title).text = model.title
    }
}
