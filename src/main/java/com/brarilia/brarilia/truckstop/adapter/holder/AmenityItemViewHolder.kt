/*
 * Binds one amenity entry into its row by loading the icon through Glide and filling the name and
 * description views. It looks the views up from itemView on every bind, and the description view
 * is shown only when the entry has text.
 */
package com.brarilia.brarilia.truckstop.adapter.holder

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.brarilia.brarilia.R
import com.brarilia.brarilia.base.Action
import com.brarilia.brarilia.truckstop.adapter.model.AmenityListEntryModel
import com.brarilia.brarilia.widget.recyclerview.TypedBindableViewHolder as BindableViewHolder

class AmenityItemViewHolder(view: View
) : BindableViewHolder<AmenityListEntryModel.AmenityItem, Action<AmenityListEntryModel.AmenityItem>>(view) {

    override fun bind(
        model: AmenityListEntryModel.AmenityItem,
        action: ((Action<AmenityListEntryModel.AmenityItem>) -> Unit)?
    ) {
        // The 40dp dimension is converted to this device's pixels, so Glide decodes the icon to
        // that square size instead of the source size.
        val imageSize = itemView.context.resources.getDimensionPixelSize(R.dimen.DP_40)
        // The loader drawable shows while loading and again if the load fails. ALL disk caching
        // keeps both the source and the resized result.
        Glide.with(itemView.context)
            .load(model.icon)
            .placeholder(R.drawable.ic_muddy_loader)
            .error(R.drawable.ic_muddy_loader)
            .override(imageSize, imageSize)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(itemView.findViewById<AppCompatImageView>(R.id.imageAmenityIcon))
        itemView.findViewById<AppCompatTextView>(R.id.textAmenityName).text = model.name
        // A recycled row may still show an earlier entry's description, so both branches set
        // visibility. Blank covers empty and whitespace-only text.
        if (model.description.isBlank()) {
            itemView.findViewById<AppCompatTextView>(R.id.textAmenityDescription).visibility = View.GONE
        } else {
            itemView.findViewById<AppCompatTextView>(R.id.textAmenityDescription).text = model.description
            itemView.findViewById<AppCompatTextView>(R.id.textAmenityDescription).visibility = View.VISIBLE
        }
    }
}
