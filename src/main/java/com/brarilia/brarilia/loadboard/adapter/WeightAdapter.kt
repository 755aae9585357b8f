package com.brarilia.brarilia.loadboard.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.DiffUtil

import com.brarilia.brarilia.R
import com.brarilia.brarilia.loadboard.adapter.holder.LoadWeightViewHolder
import com.brarilia.brarilia.route.adapter.model.PreferenceOptionItem

/**
 * Contents change through submitList; the supplied callback decides which rows are redrawn.
 */
class WeightAdapter(diffCallback: DiffUtil.ItemCallback<PreferenceOptionItem>) :
    ListAdapter<PreferenceOptionItem, LoadWeightViewHolder>(diffCallback) {

    /**
     *  The screen's handler (LoadBoardFiltersHandler) passed to each bound holder.
     */
    lateinit var listener: (Any?) -> Unit
    /** The selected row, kept by the filters screen (-1: none). */
    var selectedPosition: Int = 0

    override fun onBindViewHolder(holder: LoadWeightViewHolder, position: Int) {
        // Binding failures are swallowed so a bad item does not crash the list
        runCatching {
            // A null item throws here and is caught by runCatching, leaving the holder showing its
            // previous contents.
            val item = getItem(position)!!

            // listener must be set before the first bind; otherwise the lateinit access fails, is
            // caught, and the row stays unbound.
            holder.bindItem(
                item, listener
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoadWeightViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.item_weight, parent, false)

        return LoadWeightViewHolder(view)
    }
}
