/*
 * Plain RecyclerView holder wrapping a cancellation reason view, with no bind method.
 */
package com.brarilia.brarilia.checkout.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.brarilia.brarilia.databinding.ItemCancellationReasonBinding

class PlaceholderViewHolder(val binding: ItemCancellationReasonBinding) :
    RecyclerView.ViewHolder(binding.root)
