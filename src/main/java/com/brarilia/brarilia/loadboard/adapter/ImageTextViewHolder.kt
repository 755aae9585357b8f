/*
 * RecyclerView holder that keeps its ImageTextLayoutBinding so bind code can reach the row's
 * views.
 */
package com.brarilia.brarilia.loadboard.adapter

import androidx.recyclerview.widget.RecyclerView
import com.brarilia.brarilia.databinding.ImageTextLayoutBinding

class ImageTextViewHolder(val binding: ImageTextLayoutBinding) : RecyclerView.ViewHolder(binding.root)
