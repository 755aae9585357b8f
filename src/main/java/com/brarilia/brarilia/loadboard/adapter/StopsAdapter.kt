/*
 * Shows PreferenceOptionItem rows inflated from item_stops. Diffing comes from the caller's
 * DiffUtil callback, so submitList updates only the rows that changed, and the click callback goes
 * to each holder.
 */
package com.brarilia.brarilia.loadboard.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.brarilia.brarilia.R
import com.brarilia.brarilia.loadboard.adapter.holder.RouteStopViewHolder
import com.brarilia.brarilia.route.adapter.model.PreferenceOptionItem

class StopsAdapter(diffCallback: DiffUtil.ItemCallback<PreferenceOptionItem>)
    : ListAdapter<PreferenceOptionItem, RouteStopViewHolder>(diffCallback) {

    var viewType = 0

    var onItemClick: ((Any?) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RouteStopViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return RouteStopViewHolder(inflater.inflate(R.layout.item_stops, parent, false))
    }

    override fun onBindViewHolder(holder: RouteStopViewHolder, position: Int) {
        // onItemClick is read at bind time. Exceptions during binding are caught and dropped.
        runCatching {
            holder.bindModel(getItem(position), onItemClick)
        }
    }
}
