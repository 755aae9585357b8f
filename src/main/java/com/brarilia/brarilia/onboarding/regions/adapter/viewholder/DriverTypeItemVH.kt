/*
 * Binds one driver-type row: the entity's id chooses a description string and an icon, and a tap
 * reports the entity back through the action callback. The adapter calls bindItem, which casts the
 * item to DriverType before bind fills the views. Each view is looked up with requireViewById on
 * every bind, which throws if the row layout lacks that id.
 */
package com.brarilia.brarilia.onboarding.regions.adapter.viewholder

import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible

import com.brarilia.brarilia.R
import com.brarilia.brarilia.common.extensions.widget.setDebouncedVibratedClickListener
import com.brarilia.brarilia.onboarding.regions.adapter.action.DriverTypeItemAction
import com.brarilia.brarilia.onboarding.regions.adapter.model.DriverTypeContentItem
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

class DriverTypeItemVH(
        view: View
) : BindableViewHolder(view) {

    /**
     * An item that is not a DriverType throws ClassCastException here; the untyped callback can
     * serve as the action listener because it accepts any value.
     */
    override fun bindItem(item: Any?, callback: ((Any?) -> Unit)?) = bind(item as DriverTypeContentItem.DriverType, callback)

    fun bind(model: DriverTypeContentItem.DriverType, action: ((action: DriverTypeItemAction) -> Unit)? = null) {

        // Reset first because row views are reused: only the "other" case shows this line, so
        // without the reset a row that last showed "other" would keep it visible.
        itemView.requireViewById<AppCompatTextView>(R.id.text_extra_description).isVisible = false

        // Ids are matched as exact strings; for example, id "company_driver" gets the company
        // description and ic_company_truck.
        when (model.type.id){
            "leased_to_fleet" -> {
                itemView.requireViewById<AppCompatTextView>(R.id.text_description).text = itemView.context.getString(R.string.title_owner_operator_description)
                itemView.requireViewById<AppCompatImageView>(R.id.image_icon).setImageResource(R.drawable.ic_owner_operator_truck)
            }
            "independent" -> {
                itemView.requireViewById<AppCompatTextView>(R.id.text_description).text = itemView.context.getString(R.string.title_independent_owner_description)
                itemView.requireViewById<AppCompatImageView>(R.id.image_icon).setImageResource(R.drawable.ic_independent_operator_truck)
            }
            "company_driver" -> {
                itemView.requireViewById<AppCompatTextView>(R.id.text_description).text = itemView.context.getString(R.string.title_company_driver_description)
                itemView.requireViewById<AppCompatImageView>(R.id.image_icon).setImageResource(R.drawable.ic_company_truck)
            }
            "rver" -> {
                itemView.requireViewById<AppCompatTextView>(R.id.text_description).text = itemView.context.getString(R.string.title_rv)
                itemView.requireViewById<AppCompatImageView>(R.id.image_icon).setImageResource(R.drawable.ic_rvr)

                itemView.requireViewById<AppCompatTextView>(R.id.text_extra_description).isVisible = false
            }
            "other" -> {
                itemView.requireViewById<AppCompatTextView>(R.id.text_description).text = itemView.context.getString(R.string.title_other)
                itemView.requireViewById<AppCompatImageView>(R.id.image_icon).setImageResource(R.drawable.ic_other_vehicle)
                // Only this case fills the extra line, and the next line shows it, overriding the
                // reset made before the match.
                itemView.requireViewById<AppCompatTextView>(R.id.text_extra_description).text = itemView.context.getString(R.string.title_other_driver_type_info)
                itemView.requireViewById<AppCompatTextView>(R.id.text_extra_description).isVisible = true
            }
            "fleet_manager" -> {
                itemView.requireViewById<AppCompatTextView>(R.id.text_description).text = itemView.context.getString(R.string.title_fleet_manager_description)
                itemView.requireViewById<AppCompatImageView>(R.id.image_icon).setImageResource(R.drawable.ic_fleet_truck)
            }
        }


        // The listener is set on the whole row during each bind and captures this bind's model, so
        // a tap reports the entity the row currently shows.
        itemView.setDebouncedVibratedClickListener {
            // With a null action the tap does nothing; otherwise the listener receives
            // DriverTypeSelected wrapping the bound entity.
            action?.invoke(DriverTypeItemAction.DriverTypeSelected(model.type))
        }

    }
}
