/*
 * Lists transaction products in a RecyclerView with a single row layout and
 * TransactionProductViewHolder. Callers fill the public products list directly and must notify the
 * adapter of changes themselves, since nothing here does.
 */
package com.brarilia.brarilia.fuelcodes.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brarilia.brarilia.checkout.model.TransactionProductUIModel
import com.brarilia.brarilia.databinding.ItemFuelCodeProductBinding
import com.brarilia.brarilia.fuelcodes.adapter.holder.TransactionProductViewHolder

/**
 * A [RecyclerView.Adapter] for displaying [TransactionProductUIModel] items.
 */
class FuelCodeProductAdapter : RecyclerView.Adapter<TransactionProductViewHolder>() {

    /**
     * Owned by the adapter and mutable; getItemCount reads its size on every call.
     */
    val products = ArrayList<TransactionProductUIModel>()

    override fun getItemCount(): Int = products.size

    override fun onBindViewHolder(holder: TransactionProductViewHolder, position: Int) {
        // Rows get a null click callback, so product rows emit no actions; an out-of-range
        // position is skipped.
        products.getOrNull(position)?.let { holder.bindItem(it, null) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionProductViewHolder =
        TransactionProductViewHolder(
            ItemFuelCodeProductBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        )
}
