/*
 * Shows RoutePlannerItem rows in a RecyclerView, creating one RouteStopViewHolder2 per row and
 * binding it with its item and the shared callback. Both items and callbacks must be assigned
 * before the list first asks for a count or binds a row, or the lateinit access throws.
 */
package com.brarilia.brarilia.route.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brarilia.brarilia.databinding.ItemRoutePlannerStopBinding
import com.brarilia.brarilia.route.view.adapter.viewholder.RouteStopViewHolder2

class RoutePlannerAdapter : RecyclerView.Adapter<RouteStopViewHolder2>() {

    /**
     * Assigning a new list does not notify the RecyclerView by itself.
     */
    lateinit var items: List<RoutePlannerItem>
    lateinit var callbacks: (RouteAdapterBase) -> Unit

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RouteStopViewHolder2, position: Int) {
        // Out-of-range positions skip binding. The row's taps and long presses go to callbacks.
        items.getOrNull(position)?.let { item ->
            holder.bindItem(item, callbacks)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RouteStopViewHolder2 {
        val binding: ItemRoutePlannerStopBinding = ItemRoutePlannerStopBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return RouteStopViewHolder2(binding)
    }

}
