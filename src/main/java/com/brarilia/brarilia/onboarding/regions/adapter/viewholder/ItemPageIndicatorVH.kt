package com.brarilia.brarilia.onboarding.regions.adapter.viewholder

import android.graphics.Color
import android.view.View
import com.google.android.material.imageview.ShapeableImageView
import com.brarilia.brarilia.R
import com.brarilia.brarilia.base.Action
import com.brarilia.brarilia.onboarding.regions.adapter.model.ItemPageIndicator
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

class ItemPageIndicatorVH(view: View) :
    BindableViewHolder<ItemPageIndicator, Action<ItemPageIndicator>>(view) {

    /**
     * The selected page gets an 8dp dot and every other page a 6dp dot, each in its own colour, so
     * the current page stands out.
     */
    override fun bind(model: ItemPageIndicator, action: ((Action<ItemPageIndicator>) -> Unit)?) {
        itemView.apply {
            var params = findViewById<ShapeableImageView>(R.id.imageIndicator).layoutParams
            if (model.isSelected) {
                params.height = context.resources.getDimensionPixelSize(R.dimen.DP_8)
                params.width = context.resources.getDimensionPixelSize(R.dimen.DP_8)
                findViewById<ShapeableImageView>(R.id.imageIndicator).setBackgroundColor(Color.parseColor("#546e7a"))
            } else {
                params.height = context.resources.getDimensionPixelSize(R.dimen.DP_6)
                params.width = context.resources.getDimensionPixelSize(R.dimen.DP_6)
                findViewById<ShapeableImageView>(R.id.imageIndicator).setBackgroundColor(Color.parseColor("#A9B6BC"))
            }
            // Assigning layoutParams back requests a new layout. Changing the width and height
            // fields alone would not resize the view.
            findViewById<ShapeableImageView>(R.id.imageIndicator).layoutParams = params
        }
    }
}
