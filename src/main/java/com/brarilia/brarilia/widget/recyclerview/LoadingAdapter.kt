package com.brarilia.brarilia.widget.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brarilia.brarilia.R
import com.brarilia.brarilia.checkout.model.TransactionUiModel
import com.brarilia.brarilia.databinding.TransactionItemBinding
import com.brarilia.brarilia.fleet.adapter.FleetListAdapter2
import com.brarilia.brarilia.fleet.adapter.holder.TransactionViewHolder

private const val TYPE_LOADING = 999

abstract class LoadingAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Must be assigned before the RecyclerView first queries the adapter.
     */
    lateinit var items: ArrayList<Any>
    var loading = false

    override fun getItemCount(): Int {
        // A single footer row is added only while a page loads and at least one item is shown:
        // 20 items while loading give 21 rows, 0 items give 0.
        return items.size + (if (loading && items.isNotEmpty()) 1 else 0)
    }

    override fun getItemViewType(position: Int): Int {
        return if (loading && items.isNotEmpty() && position >= items.size) {
            TYPE_LOADING
        } else {
            super.getItemViewType(position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LoadingViewHolder) {
            holder.binding.progressBar.animate().alpha(1f)
            return
        }
        // Non-loading rows are bound by the fleet transaction list adapter.
        val adapter = this as FleetListAdapter2
        if (holder is TransactionViewHolder) {
            // Every non-loading row must hold a TransactionUiModel; the cast throws for any other
            // item.
            val item = items[position] as TransactionUiModel
            holder.bindTransaction(item, adapter.callback)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_LOADING) {
            // The loading row of LoadingViewHolder (a FrameLayout around progress_loading);
            // item_loading_indicator is the other version's row, which ItemLoadingIndicatorBinding binds.
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.progress_frame, parent, false)
            LoadingViewHolder(view)
        } else {
            val binding = TransactionItemBinding.inflate(
                LayoutInflater.from(parent.context), parent
            )
            TransactionViewHolder(binding)
        }
    }
}
