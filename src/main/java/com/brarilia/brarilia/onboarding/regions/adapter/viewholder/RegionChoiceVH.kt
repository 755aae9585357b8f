/*
 * Binds a selectable region row. It shows the region's name, tints the row background by region
 * type, and shows a check icon that mirrors and toggles the model's isSelected flag. A tap writes
 * the flag into the bound model object itself, so any code holding that same item instance sees
 * the new selection without a rebind.
 */
package com.brarilia.brarilia.onboarding.regions.adapter.viewholder

import android.graphics.Color
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import com.brarilia.brarilia.R
import com.brarilia.brarilia.base.Action
import com.brarilia.brarilia.common.extensions.widget.setVibratedClickListener
import com.brarilia.brarilia.domain.regions.entity.RegionTypeEntity
import com.brarilia.brarilia.onboarding.regions.adapter.model.RegionChoiceItem
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

class RegionChoiceVH(view: View) :
    BindableViewHolder(view) {

    override fun bindItem(item: Any?, callback: ((Any?) -> Unit)?) = bind(item as RegionChoiceItem.Choice, callback)

    fun bind(model: RegionChoiceItem.Choice, action: ((Action<RegionChoiceItem.Choice>) -> Unit)? = null) {

        itemView.apply {
            requireViewById<AppCompatTextView>(R.id.text_title).text = model.region.name
            // Visibility is set on every bind, so a recycled view always shows the check icon and
            // hides the description, whatever state it had before.
            requireViewById<AppCompatImageView>(R.id.image_selection).isVisible = true
            requireViewById<AppCompatTextView>(R.id.text_description).isVisible = false


            // Region types not listed here fall to the empty branch. They keep whatever tint the
            // background already had, which on a recycled view can be another region's color.
            when(model.region.regionType) {

                RegionTypeEntity.MOUNTAIN_WEST -> background.setTint(Color.parseColor("#60abfb"))
                RegionTypeEntity.SOUTHWEST -> background.setTint(Color.parseColor("#ed4561"))
                RegionTypeEntity.MIDWEST -> background.setTint(Color.parseColor("#00e69e"))
                RegionTypeEntity.SOUTHEAST -> background.setTint(Color.parseColor("#ffc547"))
                RegionTypeEntity.NORTHEAST -> background.setTint(Color.parseColor("#a99cd3"))
                RegionTypeEntity.PACIFIC -> background.setTint(Color.parseColor("#ff9e67"))
                else -> {}
            }

            // The first icon comes from the model: the green check when selected, the outlined
            // blue check otherwise.
            requireViewById<AppCompatImageView>(R.id.image_selection).setImageResource(
                if (model.isSelected)
                    R.drawable.ic_green_check
                else
                    R.drawable.ic_outlined_blue_check
            )

            // The lambda captures the model passed to this bind call. A tap flips the icon and
            // that model's flag together without notifying the adapter, so a selected item becomes
            // unselected with the outlined icon, and the reverse.
            itemView.setVibratedClickListener {
                if (model.isSelected) {
                    requireViewById<AppCompatImageView>(R.id.image_selection).setImageResource(R.drawable.ic_outlined_blue_check)
                    model.isSelected = false
                }

                else {
                    requireViewById<AppCompatImageView>(R.id.image_selection).setImageResource(R.drawable.ic_green_check)
                    model.isSelected = true
                }
            }
        }
    }
}
