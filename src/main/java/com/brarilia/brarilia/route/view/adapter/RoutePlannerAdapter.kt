package com.brarilia.brarilia.route.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brarilia.brarilia.databinding.ItemRoutePlannerStopBinding
import com.brarilia.brarilia.fuelsearch.fragment.viewsection.LambdaDispatcher
import com.brarilia.brarilia.route.view.adapter.viewholder.RouteStopViewHolder2

class RoutePlannerAdapter : RecyclerView.Adapter<RouteStopViewHolder2>() {

    /**
     * Both must be set before the adapter is attached; getItemCount reads items and throws if
     * unset.
     */
    lateinit var items: List<RoutePlannerItem>
    lateinit var callbacks: LambdaDispatcher

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RouteStopViewHolder2, position: Int) {
        // Out-of-range positions skip binding. An edit copies the list and replaces only that row;
        // no change is notified.
        items.getOrNull(position)?.let { item ->
            holder.bindItem(item) { stop ->
                // Keeps the edited stop in the list
                items = items.toMutableList().also { it[position] = item.copy(stop = stop) }
            }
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
