/*
 * Binds one truck stop brand preference option. It loads the brand image with Glide through
 * AspectRatioCrop, shows the brand name, styles the image as selected or unselected, and reports
 * clicks as TruckStopBrandItem. bindItem is the untyped entry point, which casts to
 * PreferenceOptionItem and delegates to bindBrand. The option's item must be a
 * TruckStopChainEntity or the casts throw.
 */
package com.brarilia.brarilia.route.adapter.holder

import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.brarilia.brarilia.R
import com.brarilia.brarilia.databinding.ItemTruckStopBrandPreferenceBinding
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopChainEntity
import com.brarilia.brarilia.extensions.getColorStateListCompat
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.route.adapter.TruckStopBrandItem
import com.brarilia.brarilia.route.adapter.model.PreferenceOptionItem
import com.brarilia.brarilia.route.transformation.AspectRatioCrop
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

class TruckStopBrandViewHolder(view: View) :
    BindableViewHolder(view) {

    val binding = ItemTruckStopBrandPreferenceBinding.bind(view)

    override fun bindItem(item: Any?, callback: ((Any?) -> Unit)?) =
        bindBrand(item as PreferenceOptionItem, callback)

    fun bindBrand(model: PreferenceOptionItem, action: ((Any) -> Unit)?) {
        // Pixel size of the square that Glide sizes the image to.
        val mediumImageSize = itemView.context.resources
            .getDimensionPixelSize(R.dimen.icon_size_2_xl)

        // Glide sizes the image to the override and then runs AspectRatioCrop on the result. With
        // DiskCacheStrategy.ALL, the cropped image is cached on disk beside the source, so a later
        // load at the same size can reuse it without redoing the crop.
        Glide.with(itemView.context)
            .load((model.item as TruckStopChainEntity).imageUrl)
            .placeholder(R.drawable.ic_pump_m)
            .error(R.drawable.ic_pump_m)
            .override(mediumImageSize, mediumImageSize)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .transform(AspectRatioCrop())
            .into(binding.imageBrandIcon)

        binding.textName.text = (model.item as TruckStopChainEntity).name

        binding.imageBrandIcon.apply {
            // Both branches set elevation, background and stroke, so a recycled row never keeps
            // the previous option's look.
            if (model.isSelected) {
                elevation = 0f
                setBackgroundResource(R.color.colors_background_default_selected)
                setStrokeColor(
                    context.getColorStateListCompat(R.color.colors_border_brand_primary)
                )
            } else {
                elevation = resources.getDimension(R.dimen.elevation_m)
                setBackgroundResource(R.color.colors_background_default_primary)
                setStrokeColor(
                    context.getColorStateListCompat(R.color.colors_border_default_secondary)
                )
            }
        }
        // Replaced on each bind, so a click sends the option as last bound.
        binding.root.setThrottledClick {
            action?.invoke(TruckStopBrandItem(model))
        }
    }
}
