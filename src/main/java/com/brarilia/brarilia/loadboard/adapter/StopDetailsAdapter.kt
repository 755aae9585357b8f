/*
 * Shows a list of items in a RecyclerView, each as a StopViewHolder inflated from the stop details
 * layout; items must be set before the list asks for its count, because reading the lateinit
 * property earlier throws.
 */
package com.brarilia.brarilia.loadboard.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brarilia.brarilia.databinding.ItemLoadStopDetailsBinding
import com.brarilia.brarilia.loadboard.adapter.holder.StopViewHolder
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

import java.util.ArrayList

class StopDetailsAdapter : RecyclerView.Adapter<BindableViewHolder>() {

    /**
     * Represents items list
     */
    internal lateinit var items: ArrayList<Any>

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: BindableViewHolder, position: Int) {
        val item = items[position]

        // No action handler is passed, so every bound row gets null as its callback.
        holder.bindItem(item, null)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder {
        val binding = ItemLoadStopDetailsBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return StopViewHolder(binding, items.size)
    }
}
