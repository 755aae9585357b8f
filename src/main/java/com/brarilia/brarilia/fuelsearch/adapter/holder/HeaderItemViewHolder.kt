/*
 * Shows a header model's title in a list row; bind ignores the action callback, so the row sends
 * no events.
 */
package com.brarilia.brarilia.fuelsearch.adapter.holder

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.brarilia.brarilia.R
import com.brarilia.brarilia.base.Action
import com.brarilia.brarilia.fuelsearch.adapter.model.PlaceItemModel
import com.brarilia.brarilia.widget.recyclerview.TypedBindableViewHolder as BindableViewHolder

class HeaderItemViewHolder(view: View) :
    BindableViewHolder<PlaceItemModel.HeaderItem, Action<PlaceItemModel.HeaderItem>>(view) {

    override fun bind(model: PlaceItemModel.HeaderItem, action: ((Action<PlaceItemModel.HeaderItem>) -> Unit)?) {
        // requireViewById throws when the layout lacks text_header_title, so this holder needs a
        // layout with that id.
        itemView.requireViewById<AppCompatTextView>(R.id.text_header_title).text =
            model.title
    }
}
