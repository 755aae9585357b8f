/*
 * Turns a list row into a tap target that reports ItemSelected; bind reads no field of its model.
 */
package com.brarilia.brarilia.fuelsearch.adapter.holder

import android.view.View
import com.brarilia.brarilia.fuelsearch.adapter.actions.MyLocationItemActions
import com.brarilia.brarilia.fuelsearch.adapter.model.PlaceItemModel
import com.brarilia.brarilia.widget.recyclerview.TypedBindableViewHolder as BindableViewHolder

class MyLocationItemViewHolder(view: View) :
    BindableViewHolder<PlaceItemModel.MyLocationItem, MyLocationItemActions>(view) {

    override fun bind(model: PlaceItemModel.MyLocationItem, action: ((MyLocationItemActions) -> Unit)?) {
        // The listener is replaced on each bind, and a null callback makes taps do nothing.
        itemView.setOnClickListener { action?.invoke(MyLocationItemActions.ItemSelected) }
    }
}
