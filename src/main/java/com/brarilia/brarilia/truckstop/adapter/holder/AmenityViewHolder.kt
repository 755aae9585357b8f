package com.brarilia.brarilia.truckstop.adapter.holder

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.load.engine.k
import com.brarilia.brarilia.R
import com.brarilia.brarilia.databinding.ImageTextSummaryBinding
import com.brarilia.brarilia.truckstop.adapter.model.AmenityModel
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

/**
 * Binds an AmenityModel into an icon, name and optional description row. The view must be a
 * ConstraintLayout root holding all three ids.
 */
class AmenityViewHolder(view: View) : BindableViewHolder(view) {
    // Looks up each child view in turn and reports the first one that is missing
    val binding: ImageTextSummaryBinding = run {
        // id is reassigned before each lookup so the exception below names the view that was
        // missing. For example, it names the description id when the icon was found but the
        // description was not.
        var id = R.id.imageAmenityIcon
        val imageAmenityIcon = com.bumptech.glide.c.q(id, view) as AppCompatImageView?
        if (imageAmenityIcon != null) {
            id = R.id.textAmenityDescription
            val textAmenityDescription = com.bumptech.glide.c.q(id, view) as AppCompatTextView?
            if (textAmenityDescription != null) {
                id = R.id.textAmenityName
                val textAmenityName = com.bumptech.glide.c.q(id, view) as AppCompatTextView?
                if (textAmenityName != null) {
                    return@run ImageTextSummaryBinding(
                        imageAmenityIcon,
                        textAmenityDescription,
                        textAmenityName,
                        view as ConstraintLayout
                    )
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun <T> bindItem(item: T, itemClickListener: (T) -> Unit) {
        // Throws ClassCastException if the adapter hands this holder any other model type.
        item as AmenityModel

        // The same pixel size is passed for both width and height, so the icon is square.
        val iconSize = itemView.context.resources.getDimensionPixelSize(R.dimen.DP_40)

        com.bumptech.glide.b.c(itemView.context)
            .k(item.imageUrl)
            .j(R.drawable.ic_muddy_loader)
            .e(R.drawable.ic_muddy_loader)
            .i(iconSize, iconSize)
            .d(k.b)
            .y(binding.imageAmenityIcon)

        val descriptionText = item.description

        binding.apply {
            textAmenityName.text = item.name

            // An empty or whitespace-only description hides the view. The other branch sets
            // VISIBLE again because a recycled holder may still be hidden from a previous item.
            if (descriptionText.isBlank()) {
                textAmenityDescription.visibility = View.GONE
            } else {
                textAmenityDescription.text = descriptionText
                textAmenityDescription.visibility = View.VISIBLE
            }
        }
    }
}
