/*
 * Shows one region's truck stops as a nested vertical list. The two-argument bind builds a
 * RegionTruckStopsAdapter from the model's stops and the outer parent view, then installs it on
 * the item view, which must itself be a RecyclerView. Screen dimensions are kept in the view tag
 * so they carry over between binds.
 */
package com.brarilia.brarilia.onboarding.regions.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brarilia.brarilia.R
import com.brarilia.brarilia.base.Action
import com.brarilia.brarilia.invite.adapter.SimpleHorizontalListDecoration
import com.brarilia.brarilia.onboarding.regions.adapter.RegionTruckStopsAdapter
import com.brarilia.brarilia.onboarding.regions.adapter.model.RegionDetailItem
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

class RegionDetailsVH(view: View) :
    BindableViewHolder(view) {

    override fun bindItem(item: Any?, callback: ((Any?) -> Unit)?) = bind(item as RegionDetailItem, callback)

    fun bind(parent: View, model: RegionDetailItem) {
        // Reuses the dimensions stored by an earlier bind and falls back to defaults on the first
        // bind.
        val dimens =
            itemView.tag as? RegionTruckStopsAdapter.ScreenDimens ?: RegionTruckStopsAdapter.ScreenDimens()


        // The page's root view is the list.
        (itemView as RecyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            // This guard stops rebinds from stacking extra decorations, which would add the
            // spacing again each time.
            if (itemDecorationCount == 0) addItemDecoration(SimpleHorizontalListDecoration(false))
            // A new adapter is created on every bind rather than updating the previous one.
            val adapter = RegionTruckStopsAdapter(screenDimens = dimens, mainParent = parent)
            adapter.setContent(model.regionTruckStops)
            this.adapter = adapter
            // The dimensions are stored so the next bind of this recycled view reads them back at
            // the top.
            tag = dimens
        }
    }

    fun bind(
        model: RegionDetailItem,
        action: ((Action<RegionDetailItem>) -> Unit)? = null
    ) {
    }
}
