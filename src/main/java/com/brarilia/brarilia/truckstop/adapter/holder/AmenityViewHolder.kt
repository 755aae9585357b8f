/*
 * Fills one amenity row from an AmenityModel: it loads the icon through Glide at a fixed square
 * size, with the loader drawable as both placeholder and error image, sets the name, and hides the
 * description when it is blank.
 */
package com.brarilia.brarilia.truckstop.adapter.holder

import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.brarilia.brarilia.R
import com.brarilia.brarilia.databinding.ItemTruckStopAmenityBinding
import com.brarilia.brarilia.truckstop.adapter.model.AmenityModel
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

class AmenityViewHolder(view: View) : BindableViewHolder(view) {
    val binding: ItemTruckStopAmenityBinding = ItemTruckStopAmenityBinding.bind(view)

    override fun bindItem(item: Any?, itemClickListener: ((Any?) -> Unit)?) {
        // Any other item type, or null, makes this cast throw ClassCastException.
        item as AmenityModel

        val iconSize = itemView.context.resources.getDimensionPixelSize(R.dimen.DP_40)

        Glide.with(itemView.context)
            .load(item.imageUrl)
            .placeholder(R.drawable.ic_muddy_loader)
            .error(R.drawable.ic_muddy_loader)
            .override(iconSize, iconSize)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(binding.imageAmenityIcon)

        val descriptionText = item.description

        binding.apply {
            textAmenityName.text = item.name

            // Both branches set visibility, because a recycled holder may still carry the previous
            // row's state.
            if (descriptionText.isBlank()) {
                textAmenityDescription.visibility = View.GONE
            } else {
                textAmenityDescription.text = descriptionText
                textAmenityDescription.visibility = View.VISIBLE
            }
        }
    }
}
