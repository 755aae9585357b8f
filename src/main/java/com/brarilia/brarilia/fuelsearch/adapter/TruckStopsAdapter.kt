/*
 * Shows truck stop UI models in a RecyclerView, inflating one details row per item and binding
 * each row with its model and the shared action callback. Callers fill the list through
 * showContent or empty it through clearData, and the binding methods read that same list by
 * position.
 */
package com.brarilia.brarilia.fuelsearch.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brarilia.brarilia.R
import com.brarilia.brarilia.fuelsearch.adapter.actions.TruckStopActions
import com.brarilia.brarilia.fuelsearch.adapter.holder.TruckStopViewHolder
import com.brarilia.brarilia.truckstop.model.TruckStopUIModel
import com.brarilia.brarilia.widget.recyclerview.TypedBindableViewHolder as BindableViewHolder

/**
 * Adapter that displays given
 * [TruckStopUIModel] items in a RecyclerView
 */
class TruckStopsAdapter : RecyclerView.Adapter<BindableViewHolder<TruckStopUIModel, TruckStopActions>>() {

    /**
     * Backing list for getItemCount and onBindViewHolder; it is public and mutable, so callers can
     * change it directly.
     */
    val content: MutableList<TruckStopUIModel> = mutableListOf()

    /**
     * Handed unchanged to every bound holder; when null, holders receive null.
     */
    var actions: ((TruckStopActions) -> Unit)? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindableViewHolder<TruckStopUIModel, TruckStopActions> =
        TruckStopViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_brarilia_truck_stop_details, parent, false)
        )

    override fun getItemCount(): Int = content.size

    override fun onBindViewHolder(
        holder: BindableViewHolder<TruckStopUIModel, TruckStopActions>,
        position: Int
    ) {
        // The position indexes content directly, so it must be within content's current size.
        holder.bind(content[position], actions)
    }

    /**
     * Clears the previous content (if any) and adds new content
     *
     * @param content [TruckStopUIModel] items to be displayed
     */
    fun showContent(content: List<TruckStopUIModel>) {
        // Clearing before addAll makes the list match the argument exactly; for example, 3 old
        // items and 2 new ones leave 2 items, not 5.
        this.content.clear()
        this.content.addAll(content)
    }

    /**
     * Deletes all currently displayed items
     */
    fun clearData() {
        content.clear()
        // A full refresh is used because every item was removed at once.
        notifyDataSetChanged()
    }
}
