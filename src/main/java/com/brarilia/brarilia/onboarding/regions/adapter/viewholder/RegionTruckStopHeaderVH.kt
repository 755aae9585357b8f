/*
 * Binds a region header row. The one-argument bind writes the region name and picks a text color
 * and map drawable by region code. It then either fills the embedded truck-stop section through
 * showTruckStopInfo, or hides that section and its separator. showTruckStopInfo writes savings,
 * name, state, a struck-through retail price and the Brarilia price, then loads the brand icon
 * with Glide at a fixed square size. Holders are recycled, so the section's visibility is set on
 * both paths and each bind decides it afresh.
 */
package com.brarilia.brarilia.onboarding.regions.adapter.viewholder

import android.graphics.Color
import android.graphics.Paint
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.imageview.ShapeableImageView
import com.brarilia.brarilia.R
import com.brarilia.brarilia.base.Action
import com.brarilia.brarilia.domain.regions.entity.RegionTypeEntity
import com.brarilia.brarilia.onboarding.regions.adapter.model.RegionTruckStopsItem
import com.brarilia.brarilia.truckstop.model.TruckStopUIModel
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

class RegionTruckStopHeaderVH(view: View) :
    BindableViewHolder(view) {

    /**
     * The cast throws ClassCastException for any item that is not a Header. Passing two arguments
     * selects the two-parameter bind overload, because a (Any?) -> Unit function is accepted where
     * a function taking an Action is expected.
     */
    override fun bindItem(item: Any?, callback: ((Any?) -> Unit)?) = bind(item as RegionTruckStopsItem.Header, callback)

    fun bind(model: RegionTruckStopsItem.Header) {
        with(itemView) {
            requireViewById<AppCompatTextView>(R.id.textRegionName).text = model.name

            // Each listed code sets both the name color and the map drawable. Any other code falls
            // to the empty branch and leaves both as they were.
            when (model.code) {
                RegionTypeEntity.MOUNTAIN_WEST -> {
                    requireViewById<AppCompatTextView>(R.id.textRegionName).setTextColor(Color.parseColor("#084484"))
                    requireViewById<AppCompatImageView>(R.id.imageRegionMap).setImageResource(R.drawable.ic_map_mountain_west)
                }
                RegionTypeEntity.SOUTHWEST -> {
                    requireViewById<AppCompatTextView>(R.id.textRegionName).setTextColor(Color.parseColor("#521821"))
                    requireViewById<AppCompatImageView>(R.id.imageRegionMap).setImageResource(R.drawable.ic_map_south_west)
                }
                RegionTypeEntity.MIDWEST -> {
                    requireViewById<AppCompatTextView>(R.id.textRegionName).setTextColor(Color.parseColor("#02583d"))
                    requireViewById<AppCompatImageView>(R.id.imageRegionMap).setImageResource(R.drawable.ic_map_mid_west)
                }
                RegionTypeEntity.SOUTHEAST -> {
                    requireViewById<AppCompatTextView>(R.id.textRegionName).setTextColor(Color.parseColor("#664f1c"))
                    requireViewById<AppCompatImageView>(R.id.imageRegionMap).setImageResource(R.drawable.ic_map_south_east)
                }
                RegionTypeEntity.NORTHEAST -> {
                    requireViewById<AppCompatTextView>(R.id.textRegionName).setTextColor(Color.parseColor("#3d394c"))
                    requireViewById<AppCompatImageView>(R.id.imageRegionMap).setImageResource(R.drawable.ic_map_north_east)
                }
                RegionTypeEntity.PACIFIC -> {
                    requireViewById<AppCompatTextView>(R.id.textRegionName).setTextColor(Color.parseColor("#523221"))
                    requireViewById<AppCompatImageView>(R.id.imageRegionMap).setImageResource(R.drawable.ic_map_pacific)
                }
                else -> {}
            }

            // A present truck stop fills and shows the section. A null one hides the separator and
            // section instead, so a recycled holder does not show the previous row's truck stop.
            model.truckStop?.let {
                showTruckStopInfo(it)
            } ?: run {
                requireViewById<View>(R.id.separator).isVisible = false
                requireViewById<View>(R.id.sectionTruckStop).isVisible = false
            }
        }
    }

    private fun showTruckStopInfo(truckStop: TruckStopUIModel) {
        with(itemView) {
            requireViewById<AppCompatTextView>(R.id.textSavings).apply {
                // savingsInCents is passed as the format argument of the per-gallon savings string
                // resource.
                text = itemView.context.getString(R.string.title_savings_per_gal, truckStop.savingsInCents)
                isVisible = true
            }

            requireViewById<AppCompatTextView>(R.id.textTruckStopName).text = truckStop.name
            requireViewById<AppCompatTextView>(R.id.textState).text = truckStop.fullStateInfo

            requireViewById<AppCompatTextView>(R.id.textRetailPrice).let {
                it.text = truckStop.retailPrice
                // Or-ing keeps the view's existing paint flags and only adds strike-through, so
                // the flag stays set across repeated binds.
                it.paintFlags = it.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }

            requireViewById<AppCompatTextView>(R.id.textBrariliaPrice).text = context.getString(R.string.title_price_per_gallon, truckStop.brariliaPrice)

            // The DP_25 dimension, resolved to whole pixels, serves as both width and height for
            // the Glide override below.
            val logoSize = context.resources.getDimensionPixelSize(R.dimen.DP_25)

            // Shown again here because an earlier bind with a null truck stop may have hidden
            // them.
            requireViewById<View>(R.id.separator).isVisible = true
            requireViewById<View>(R.id.sectionTruckStop).isVisible = true

            // Glide shows the pump placeholder until the icon loads, caches on disk under
            // DiskCacheStrategy.ALL, and fits the image inside the view. Loading into the same
            // view replaces any earlier request for it.
            Glide.with(itemView.context)
                .load(truckStop.smallMarkerIconUrl)
                .placeholder(R.drawable.ic_pump_filled_small)
                .override(logoSize, logoSize)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .fitCenter()
                .into(requireViewById<ShapeableImageView>(R.id.imageBrand))
        }
    }

    // The header is bound through bind(model); nothing to do here.
    fun bind(
        model: RegionTruckStopsItem.Header,
        action: ((Action<RegionTruckStopsItem.Header>) -> Unit)? = null
    ) {
    }
}
