/*
 * Shows recommended truck stops, with loading placeholder rows among them, using one of two
 * layouts per item. getItemViewType maps each item to a code that onCreateViewHolder turns into a
 * holder, and onBindViewHolder fills in only the truck-stop rows. The stops list is lateinit, so
 * it must be set before the RecyclerView first asks for a count.
 */
package com.brarilia.brarilia.fuelsearch.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brarilia.brarilia.R
import com.brarilia.brarilia.fuelsearch.adapter.holder.recommendedstops.RecommendedItemViewHolder
import com.brarilia.brarilia.fuelsearch.adapter.holder.recommendedstops.RecommendedTruckStopViewHolder
import com.brarilia.brarilia.fuelsearch.adapter.model.LoadingItem
import com.brarilia.brarilia.fuelsearch.adapter.model.SearchItemSection
import com.brarilia.brarilia.fuelsearch.adapter.model.TruckStopMinimalItem

class RecommendedStopsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Any section other than LoadingItem or a TruckStopMinimalItem makes getItemViewType throw, so
     * only those two kinds belong here.
     */
    lateinit var stops: ArrayList<SearchItemSection>
    var stopListener: ((Any?) -> Unit)? = null

    override fun getItemCount(): Int = stops.size

    override fun getItemViewType(position: Int): Int {
        return when (stops.getOrNull(position)) {
            // LoadingItem is matched by equality as a single value, not by type.
            LoadingItem -> 0
            is TruckStopMinimalItem -> 1
            else -> throw IllegalArgumentException("Invalid view type for class: ${stops.getOrNull(position)?.javaClass?.simpleName}")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = stops.getOrNull(position)
        // Loading rows are skipped here and keep their inflated layout unchanged.
        if (item is TruckStopMinimalItem) {
            (holder as RecommendedTruckStopViewHolder).bindRecommendedStop(item, stopListener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                RecommendedItemViewHolder(
                    0,
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_recommended_stop_loading, parent, false)
                )
            }

            1 -> {
                RecommendedTruckStopViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_recommended_stop, parent, false)
                )
            }

            else -> throw IllegalArgumentException("ViewHolder couldn't be created for type: $viewType")
        }
    }
}
