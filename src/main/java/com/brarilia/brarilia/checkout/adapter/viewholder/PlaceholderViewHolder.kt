package com.brarilia.brarilia.checkout.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.brarilia.brarilia.databinding.SingleTextBinding

/**
 * Plain ViewHolder, not bindable; the row shows as inflated.
 */
class PlaceholderViewHolder(private val viewBinding: SingleTextBinding) :
    RecyclerView.ViewHolder(viewBinding.root)
