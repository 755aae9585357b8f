/*
 * Shows a search-result place with its name and secondary name as text, an icon chosen by the
 * place's type, and a marker when the place is saved. Tapping the row reports PlaceSelected with
 * the place from the latest bind.
 */
package com.brarilia.brarilia.fuelsearch.adapter.holder

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.brarilia.brarilia.R
import com.brarilia.brarilia.domain.geoservices.entity.PlaceEntity
import com.brarilia.brarilia.fuelsearch.adapter.actions.PlaceItemActions
import com.brarilia.brarilia.fuelsearch.adapter.model.PlaceItemModel
import com.brarilia.brarilia.widget.recyclerview.TypedBindableViewHolder as BindableViewHolder

class PlaceItemViewHolder(view: View) :
    BindableViewHolder<PlaceItemModel.PlaceItem, PlaceItemActions>(view) {

    override fun bind(model: PlaceItemModel.PlaceItem, action: ((PlaceItemActions) -> Unit)?) {

        itemView.requireViewById<AppCompatTextView>(R.id.text_place_name).text =
            model.place.name
        itemView.requireViewById<AppCompatTextView>(R.id.text_place_secondary_name).text =
            model.place.placeEntity.secondaryName
        // The lambda captures this bind's model, so a recycled holder reports the place it was
        // last bound to; with a null callback the tap is ignored.
        itemView.setOnClickListener { action?.invoke(PlaceItemActions.PlaceSelected(model.place)) }

        // CITY gets ic_city and ADDRESS gets ic_address; any other type sets no drawable here.
        when (model.place.placeEntity.type) {
            PlaceEntity.Type.CITY -> {
                itemView.requireViewById<AppCompatImageView>(R.id.image_item).setImageDrawable(
                    itemView.context.getDrawable(
                        R.drawable.ic_city
                    )
                )
            }
            PlaceEntity.Type.ADDRESS -> {
                itemView.requireViewById<AppCompatImageView>(R.id.image_item).setImageDrawable(
                    itemView.context.getDrawable(
                        R.drawable.ic_address
                    )
                )
            }
            else -> {
            }
        }

        itemView.requireViewById<AppCompatImageView>(R.id.image_item).visibility = View.VISIBLE

        // Both branches set visibility because holders are reused, so a marker shown for a saved
        // place must be hidden again when an unsaved one is bound.
        if (model.place.isSaved) {
            itemView.requireViewById<AppCompatImageView>(R.id.image_recent_searched_place).visibility =
                View.VISIBLE
        } else {
            itemView.requireViewById<AppCompatImageView>(R.id.image_recent_searched_place).visibility =
                View.GONE
        }
    }
}
