/*
 * Shows one region-detail view per item. Each row is bound together with the host RecyclerView
 * held in parent. When a row whose view is itself a RecyclerView leaves the window, that view is
 * scrolled back to its first position. setContent does not notify, so the caller must trigger the
 * redraw.
 */
package com.brarilia.brarilia.onboarding.regions.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brarilia.brarilia.R
import com.brarilia.brarilia.base.Action
import com.brarilia.brarilia.onboarding.regions.adapter.model.RegionDetailItem
import com.brarilia.brarilia.onboarding.regions.adapter.viewholder.RegionDetailsVH
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

class RegionDetailsAdapter(
        private var content: List<RegionDetailItem> = listOf()
): RecyclerView.Adapter<BindableViewHolder>() {

    /**
     * While this is null, rows are created but left unbound.
     */
    var parent: RecyclerView? = null

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            BindableViewHolder {
        val listItemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_onboarding_region_details, parent, false)

        return RegionDetailsVH(listItemView) as BindableViewHolder
    }

    override fun onBindViewHolder(
        holder: BindableViewHolder,
        position: Int
    ) {
        val item = content.getOrNull(position)
        if (item != null && holder is RegionDetailsVH) {
            parent?.let { holder.bind(it, item) }
        }
    }

    /**
     * Only an item view that is itself a RecyclerView is reset, so a reused row starts at its top.
     * Any other view is left as it is.
     */
    override fun onViewDetachedFromWindow(
        holder: BindableViewHolder
    ) {
        (holder.itemView as? RecyclerView)?.scrollToPosition(0)
    }

    override fun getItemCount() = content.size

    fun setContent(newContent: List<RegionDetailItem>) {
        this.content = newContent
    }

    /**
     * Returns null for an out-of-range position instead of throwing.
     */
    fun getRegionItemAt(position: Int): RegionDetailItem? {
        return this.content.getOrNull(position)
    }
}
