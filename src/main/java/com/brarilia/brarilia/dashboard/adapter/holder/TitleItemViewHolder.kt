/*
 * Shows a section title row by resolving the model's text, a string resource id, through the
 * view's context into the title view; it sends no actions.
 */
package com.brarilia.brarilia.dashboard.adapter.holder

import android.view.View
import android.widget.TextView
import com.brarilia.brarilia.R
import com.brarilia.brarilia.base.Action
import com.brarilia.brarilia.dashboard.adapter.model.DashboardContentItemModel
import com.brarilia.brarilia.widget.recyclerview.TypedBindableViewHolder as BindableViewHolder

class TitleItemViewHolder(
    view: View
) : BindableViewHolder<DashboardContentItemModel.TitleItem, Action<DashboardContentItemModel.TitleItem>>(view) {

    override fun bind(
        model: DashboardContentItemModel.TitleItem,
        action: ((Action<DashboardContentItemModel.TitleItem>) -> Unit)?
    ) {
        itemView.findViewById<TextView>(R.id.text_title).text = itemView.context.getString(model.text)
    }

}
