/*
 * Lists transactions with one row type, each row inflated as TransactionItemBinding and bound by
 * TransactionViewHolder. items starts as an empty list, so the adapter shows zero rows until it is
 * filled. callback may stay null, and taps then do nothing, because the holder calls it with a
 * null-safe invoke.
 */
package com.brarilia.brarilia.fleet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brarilia.brarilia.checkout.model.TransactionUiModel
import com.brarilia.brarilia.databinding.TransactionItemBinding
import com.brarilia.brarilia.fleet.adapter.holder.TransactionViewHolder
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

class TransactionListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    internal var callback: ((Any?) -> Unit)? = null
    @JvmField
    internal var items = ArrayList<TransactionUiModel>()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as BindableViewHolder
        viewHolder.bindItem(items[position], callback)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = TransactionItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        return TransactionViewHolder(binding)
    }
}
