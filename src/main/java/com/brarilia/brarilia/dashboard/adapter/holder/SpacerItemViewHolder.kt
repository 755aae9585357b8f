/*
 * Holder for a blank spacer row: it takes a title item model and action type only to fit the typed
 * holder base, and bind leaves the view as inflated.
 */
package com.brarilia.brarilia.dashboard.adapter.holder

import android.view.View
import com.brarilia.brarilia.base.Action
import com.brarilia.brarilia.dashboard.adapter.model.DashboardContentItemModel
import com.brarilia.brarilia.widget.recyclerview.TypedBindableViewHolder as BindableViewHolder

class SpacerItemViewHolder(
    view: View
) : BindableViewHolder<DashboardContentItemModel.TitleItem, Action<DashboardContentItemModel.TitleItem>>(view) {

    override fun bind(
        model: DashboardContentItemModel.TitleItem,
        action: ((Action<DashboardContentItemModel.TitleItem>) -> Unit)?
    ) {

    }
}
