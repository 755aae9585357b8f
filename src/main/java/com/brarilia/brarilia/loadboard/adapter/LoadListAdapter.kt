/*
 * Keeps a plain list of items and shows each one in a LoadViewHolder, whatever its view type. Each
 * item and the shared click callback go to the holder's bindItem.
 */
package com.brarilia.brarilia.loadboard.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brarilia.brarilia.databinding.ListScreenBinding
import com.brarilia.brarilia.loadboard.adapter.holder.LoadViewHolder
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

class LoadListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var onItemClick: ((Any?) -> Unit)? = null
    val items = mutableListOf<Any>()

    /**
     * Replaces every item and redraws all rows, since no diff is computed. Editing items directly
     * skips this refresh.
     */
    fun setItems(content: List<Any>) {
        items.clear()
        items.addAll(content)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return LoadViewHolder(ListScreenBinding.inflate(inflater, parent, false))
    }

    /**
     * Each created holder must be a BindableViewHolder, or this cast throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BindableViewHolder).bindItem(items[position], onItemClick)
    }
}
