/*
 * Shows a truck-stop result with its name, street address and a fixed pump icon, plus a distance
 * in miles when one is available. The recentSearch flag only decides whether the recent-search
 * marker appears, and distance handling is the same in both branches. Tapping reports
 * TruckStopSelected with the bound item.
 */
package com.brarilia.brarilia.fuelsearch.adapter.holder

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.brarilia.brarilia.R
import com.brarilia.brarilia.fuelsearch.adapter.actions.TruckStopItemActions
import com.brarilia.brarilia.fuelsearch.adapter.model.PlaceItemModel
import com.brarilia.brarilia.widget.recyclerview.TypedBindableViewHolder as BindableViewHolder

class TruckStopItemViewHolder(view: View) :
    BindableViewHolder<PlaceItemModel.TruckStopItem, TruckStopItemActions>(view) {

    override fun bind(model: PlaceItemModel.TruckStopItem, action: ((TruckStopItemActions) -> Unit)?) {

        itemView.requireViewById<AppCompatTextView>(R.id.text_place_name).text =
            model.item.truckStop.name
        itemView.requireViewById<AppCompatTextView>(R.id.text_place_secondary_name).text =
            model.item.truckStop.streetAddress

        // The icon is the pump drawable for every item, and it is made visible on each bind.
        itemView.requireViewById<AppCompatImageView>(R.id.image_item).visibility = View.VISIBLE
        itemView.requireViewById<AppCompatImageView>(R.id.image_item).setImageDrawable(
            itemView.context.getDrawable(R.drawable.ic_pump)
        )

        // Each view whose state changes is set in both outcomes, since a reused holder would
        // otherwise keep the distance or marker of the row it showed before.
        if (model.recentSearch) {
            // Distance text and the miles label are shown only for a non-blank distance; otherwise
            // they are set GONE.
            if (model.item.truckStop.formatDistanceText().isNotBlank()) {
                itemView.requireViewById<AppCompatTextView>(R.id.text_distance).text =
                    model.item.truckStop.formatDistanceText()
                itemView.requireViewById<AppCompatTextView>(R.id.text_distance).visibility = View.VISIBLE
                itemView.requireViewById<AppCompatTextView>(R.id.text_miles_label).visibility = View.VISIBLE
            } else {
                itemView.requireViewById<AppCompatTextView>(R.id.text_distance).visibility = View.GONE
                itemView.requireViewById<AppCompatTextView>(R.id.text_miles_label).visibility = View.GONE
            }

            // Only recent searches show this marker; the other branch hides it.
            itemView.requireViewById<AppCompatImageView>(R.id.image_recent_searched_place).visibility =
                View.VISIBLE
        } else {
            // The same distance rule applies as for recent searches: a blank text hides both the
            // distance and the miles label.
            if (model.item.truckStop.formatDistanceText().isNotBlank()) {
                itemView.requireViewById<AppCompatTextView>(R.id.text_distance).text =
                    model.item.truckStop.formatDistanceText()
                itemView.requireViewById<AppCompatTextView>(R.id.text_distance).visibility = View.VISIBLE
                itemView.requireViewById<AppCompatTextView>(R.id.text_miles_label).visibility = View.VISIBLE
            } else {
                itemView.requireViewById<AppCompatTextView>(R.id.text_distance).visibility = View.GONE
                itemView.requireViewById<AppCompatTextView>(R.id.text_miles_label).visibility = View.GONE
            }

            itemView.requireViewById<AppCompatImageView>(R.id.image_recent_searched_place).visibility =
                View.GONE
        }

        // The listener is rebound each time with this bind's item, and a tap does nothing when the
        // callback is null.
        itemView.setOnClickListener { action?.invoke(TruckStopItemActions.TruckStopSelected(model.item)) }
    }
}
