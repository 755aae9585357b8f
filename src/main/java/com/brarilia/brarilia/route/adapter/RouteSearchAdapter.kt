/*
 * Renders a mixed list of route entries: RecentRouteItem values become a header row and
 * RouteSearchItem values become selectable route rows. getItemViewType maps each item's class to a
 * type constant, onCreateViewHolder builds the matching holder, and onBindViewHolder picks the
 * bind call by item class again. A click on a route row reaches sectionHandler as a
 * SelectionAction.
 */
package com.brarilia.brarilia.route.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.brarilia.brarilia.databinding.ItemRouteSearchBinding
import com.brarilia.brarilia.databinding.LocationSearchHeaderBinding
import com.brarilia.brarilia.route.adapter.holder.RecentRoutesViewHolder
import com.brarilia.brarilia.route.adapter.holder.RouteSearchViewHolder
import com.brarilia.brarilia.route.model.RecentRouteItem
import com.brarilia.brarilia.route.model.RouteItem
import com.brarilia.brarilia.route.model.RouteSearchItem
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

class RouteSearchAdapter(diffCallback: DiffUtil.ItemCallback<RouteItem>) :
    ListAdapter<RouteItem, BindableViewHolder>(diffCallback) {

    /**
     * The bind lambda reads this at click time, not bind time, so setting it after rows are bound
     * still takes effect.
     */
    var sectionHandler: ((SelectionAction) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder {
        with(LayoutInflater.from(parent.context)) {
            // Type values come only from getItemViewType, and any other value throws
            // IllegalArgumentException.
            return when (viewType) {
                TYPE_RECENT_SEARCH -> {
                    val binding = LocationSearchHeaderBinding.inflate(this, parent)

                    RecentRoutesViewHolder(binding)
                }

                TYPE_SEARCHED_ROUTE -> {
                    val binding = ItemRouteSearchBinding.inflate(this, parent, false)

                    return RouteSearchViewHolder(binding)
                }

                else -> throw IllegalArgumentException(
                    "ViewHolder couldn't be created for type: $viewType"
                )
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val searchRoute = getItem(position)

        // A RouteItem of any other subtype makes this throw, so the list may hold only these two
        // kinds.
        return when (searchRoute) {
            is RecentRouteItem -> TYPE_RECENT_SEARCH
            is RouteSearchItem -> TYPE_SEARCHED_ROUTE
            else -> throw IllegalArgumentException(
                "Invalid view type for class: ${searchRoute?.javaClass?.simpleName}"
            )
        }
    }

    override fun onBindViewHolder(holder: BindableViewHolder, position: Int) {
        // Because of the safe casts, a holder of an unexpected class is skipped and left unbound.
        // The header row ignores its callback, so null is passed.
        when (val item = getItem(position)) {
            is RecentRouteItem -> (holder as? RecentRoutesViewHolder)?.bindItem(item, null)
            is RouteSearchItem -> (holder as? RouteSearchViewHolder)?.bindRoute(item) {
                // The cast holds because RouteSearchViewHolder only emits SelectionAction.
                sectionHandler?.invoke(it as SelectionAction)
            }
        }
    }

    companion object {

        const val TYPE_RECENT_SEARCH = 0
        const val TYPE_SEARCHED_ROUTE = 1

        /**
         * Both checks use equals, so an item whose contents change counts as a different item.
         * DiffUtil then removes the old row and inserts a new one instead of rebinding it in
         * place.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<RouteItem>() {
            override fun areItemsTheSame(oldItem: RouteItem, newItem: RouteItem) =
                oldItem == newItem

            override fun areContentsTheSame(oldItem: RouteItem, newItem: RouteItem) =
                oldItem == newItem
        }
    }
}
