/*
 * Lists TransactionProductUIModel items in a RecyclerView, each row a TransactionProductViewHolder
 * built from the mini receipt product layout. Callers fill content and notify the adapter
 * themselves.
 */
package com.brarilia.brarilia.checkout.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brarilia.brarilia.R
import com.brarilia.brarilia.checkout.adapter.viewholder.TransactionProductViewHolder
import com.brarilia.brarilia.checkout.model.TransactionProductUIModel
import com.brarilia.brarilia.databinding.ItemMiniReceiptProductBinding

class MiniReceiptProductAdapter : RecyclerView.Adapter<TransactionProductViewHolder>() {

    /**
     * Entries may be null; a null entry still counts as a row but is left unbound.
     */
    val content = ArrayList<TransactionProductUIModel?>()

    override fun getItemCount() = content.count()

    override fun onBindViewHolder(holder: TransactionProductViewHolder, position: Int) {
        content.getOrNull(position)?.let {
            // Every row passes null as bindItem's second argument.
            holder.bindItem(it, null)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): TransactionProductViewHolder {

        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_mini_receipt_product, parent, false)

        val binding = ItemMiniReceiptProductBinding.bind(itemView)
        return TransactionProductViewHolder(binding)

    }

}
