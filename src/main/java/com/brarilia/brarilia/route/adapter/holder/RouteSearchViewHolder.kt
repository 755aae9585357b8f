/*
 * Binds one searched route row, showing its description and stop count, and emits a
 * SelectionAction when tapped. bindItem casts the untyped item and delegates to bindRoute.
 */
package com.brarilia.brarilia.route.adapter.holder

import com.brarilia.brarilia.R
import com.brarilia.brarilia.databinding.ItemRouteSearchBinding
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.extensions.widget.setVisibilityFlag
import com.brarilia.brarilia.route.adapter.SelectionAction
import com.brarilia.brarilia.route.model.RouteSearchItem
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

class RouteSearchViewHolder(val binding: ItemRouteSearchBinding) :
    BindableViewHolder(binding.root) {

    override fun bindItem(item: Any?, callback: ((Any?) -> Unit)?) =
        bindRoute(item as RouteSearchItem, callback)

    fun bindRoute(model: RouteSearchItem, action: ((Any) -> Unit)?) {
        binding.apply {
            val search = model.search

            textTitle.text = search.description
            // getQuantityString picks the plural form from stopsCount and also formats that number
            // into the text. In English, 1 selects the singular form and 3 the plural.
            textStopsCount.text = itemView.resources
                .getQuantityString(R.plurals.stops, search.stopsCount, search.stopsCount)

            // The route entity decides whether the count is shown, not the count itself.
            textStopsCount.setVisibilityFlag(search.entity.shouldDisplayStopCount())
            // Replaced on each bind, so a click reports the search from the last bind.
            root.setThrottledClick {
                action?.invoke(SelectionAction(model.search))
            }
        }
    }
}
