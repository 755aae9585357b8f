/*
 * RecyclerView holder that keeps its ImageTextRowBinding so bind code can reach the row's views.
 */
package com.brarilia.brarilia.loadboard.adapter

import androidx.recyclerview.widget.RecyclerView
import com.brarilia.brarilia.databinding.ImageTextRowBinding

class PlainViewHolder(val binding: ImageTextRowBinding) : RecyclerView.ViewHolder(binding.root)
