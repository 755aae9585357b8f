/*
 * Renders one page-indicator dot whose size and color come from the model's isSelected flag on
 * every bind. A selected dot gets the DP_8 size and one fixed color, and an unselected dot gets
 * the DP_6 size and another. The generic bindItem entry point casts the untyped item and forwards
 * it to bind.
 */
package com.brarilia.brarilia.onboarding.regions.adapter.viewholder

import android.graphics.Color
import android.view.View
import com.google.android.material.imageview.ShapeableImageView
import com.brarilia.brarilia.R
import com.brarilia.brarilia.base.Action
import com.brarilia.brarilia.onboarding.regions.adapter.model.ItemPageIndicator
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

class ItemPageIndicatorVH(view: View) :
    BindableViewHolder(view) {

    /**
     * The cast is unchecked, so an item of any other type throws ClassCastException here.
     */
    override fun bindItem(item: Any?, callback: ((Any?) -> Unit)?) = bind(item as ItemPageIndicator, callback)

    fun bind(model: ItemPageIndicator, action: ((Action<ItemPageIndicator>) -> Unit)? = null) {
        itemView.apply {
            // One layout-params object is edited in place by both branches and then assigned back
            // below.
            var params = requireViewById<ShapeableImageView>(R.id.image_indicator).layoutParams
            // Width and height are always set to the same value, so the dot stays square, for
            // example DP_8 by DP_8 when selected.
            if (model.isSelected) {
                params.height = context.resources.getDimensionPixelSize(R.dimen.DP_8)
                params.width = context.resources.getDimensionPixelSize(R.dimen.DP_8)
                requireViewById<ShapeableImageView>(R.id.image_indicator).setBackgroundColor(Color.parseColor("#546e7a"))
            } else {
                params.height = context.resources.getDimensionPixelSize(R.dimen.DP_6)
                params.width = context.resources.getDimensionPixelSize(R.dimen.DP_6)
                requireViewById<ShapeableImageView>(R.id.image_indicator).setBackgroundColor(Color.parseColor("#A9B6BC"))
            }
            // Assigning the params back makes the view request a new layout. Editing the fields
            // alone would not resize a dot that is already laid out, such as a recycled one
            // switching from selected to unselected.
            requireViewById<ShapeableImageView>(R.id.image_indicator).layoutParams = params
        }
    }
}
