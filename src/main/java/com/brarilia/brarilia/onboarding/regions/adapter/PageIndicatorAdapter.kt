/*
 * Shows one page indicator per item, with the selection held in each item's isSelected flag.
 * selectItem sets exactly one flag in the current list, records the index and redraws. setContent
 * only swaps the list without notifying, so the new items appear on the next selectItem call with
 * a non-negative position.
 */
package com.brarilia.brarilia.onboarding.regions.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brarilia.brarilia.R
import com.brarilia.brarilia.base.Action
import com.brarilia.brarilia.onboarding.regions.adapter.model.ItemPageIndicator
import com.brarilia.brarilia.onboarding.regions.adapter.viewholder.ItemPageIndicatorVH
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

class PageIndicatorAdapter(
    private var content: List<ItemPageIndicator> = listOf()
) : RecyclerView.Adapter<BindableViewHolder>() {

    /**
     * -1 means no selection has been applied to the current list yet.
     */
    private var lastSelectedItem: Int = -1

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindableViewHolder {
        val listItemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_list_page_indicator, parent, false)
        return ItemPageIndicatorVH(listItemView)
    }

    override fun onBindViewHolder(
        holder: BindableViewHolder,
        position: Int
    ) {
        val item = content.getOrNull(position)
        if (item != null) {
            // Indicators take no action callback.
            holder.bindItem(item, null)
        }
    }

    override fun getItemCount() = content.size

    fun setContent(newContent: List<ItemPageIndicator>) {
        this.content = newContent
        // The index is cleared so the next selectItem, even with the same index, sets the new
        // items' flags.
        lastSelectedItem = -1
    }

    fun selectItem(position: Int) {
        // Negative positions are ignored and leave the flags unchanged.
        if (position < 0) return
        // Repeating the current index skips the loop and the redraw.
        if (lastSelectedItem == position) return

        // For example, position 2 on four items sets the flags to false, false, true, false. A
        // position past the end clears every flag but is still recorded.
        content.forEachIndexed { index, itemPageIndicator ->
            itemPageIndicator.apply {
                this.isSelected = index == position
            }
        }
        lastSelectedItem = position
        notifyDataSetChanged()
    }
}
