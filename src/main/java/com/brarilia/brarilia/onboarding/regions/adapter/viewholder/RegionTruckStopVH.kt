/*
 * Binds a single truck-stop row in the region list. It writes the savings, name and state, shows
 * the retail price struck through beside the Brarilia price, and loads the brand icon with Glide
 * at a fixed square size.
 */
package com.brarilia.brarilia.onboarding.regions.adapter.viewholder

import android.graphics.Paint
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.imageview.ShapeableImageView
import com.brarilia.brarilia.R
import com.brarilia.brarilia.base.Action
import com.brarilia.brarilia.onboarding.regions.adapter.model.RegionTruckStopsItem
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

class RegionTruckStopVH(view: View) :
    BindableViewHolder(view) {

    /**
     * The cast throws ClassCastException for items other than TruckStop. The callback is handed on
     * as the action argument of bind.
     */
    override fun bindItem(item: Any?, callback: ((Any?) -> Unit)?) = bind(item as RegionTruckStopsItem.TruckStop, callback)

    fun bind(
        model: RegionTruckStopsItem.TruckStop,
        action: ((Action<RegionTruckStopsItem.TruckStop>) -> Unit)? = null
    ) {
        with(itemView) {
            requireViewById<AppCompatTextView>(R.id.textSavings).apply {
                text = itemView.context.getString(R.string.title_savings_per_gal, model.truckStop.savingsInCents)
            }

            requireViewById<AppCompatTextView>(R.id.textTruckStopName).text = model.truckStop.name
            requireViewById<AppCompatTextView>(R.id.textState).text = model.truckStop.fullStateInfo

            requireViewById<AppCompatTextView>(R.id.textRetailPrice).let {
                it.text = model.truckStop.retailPrice
                // Or-ing adds strike-through while keeping the other paint flags already on the
                // view.
                it.paintFlags = it.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }

            requireViewById<AppCompatTextView>(R.id.textBrariliaPrice).text = context.getString(R.string.title_price_per_gallon, model.truckStop.brariliaPrice)

            // The DP_25 dimension in pixels is used as both override width and height, so Glide
            // loads the icon at that square size, showing the pump drawable as a placeholder and
            // caching under DiskCacheStrategy.ALL.
            val logoSize = context.resources.getDimensionPixelSize(R.dimen.DP_25)

            Glide.with(itemView.context)
                .load(model.truckStop.smallMarkerIconUrl)
                .placeholder(R.drawable.ic_pump_filled_small)
                .override(logoSize, logoSize)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .fitCenter()
                .into(requireViewById<ShapeableImageView>(R.id.imageBrand))
        }
    }
}
