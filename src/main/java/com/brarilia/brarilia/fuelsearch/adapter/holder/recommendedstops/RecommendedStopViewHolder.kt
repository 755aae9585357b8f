/*
 * Binds one recommended truck stop row. It toggles the new badge and the distance, writes the
 * name, location and prices, routes the view-stop button to the action callback, and loads the
 * stop's marker icon with Glide. Each bind sets both the shown and the hidden state of every
 * toggled view, so a recycled row keeps nothing from its previous stop.
 */
package com.brarilia.brarilia.fuelsearch.adapter.holder.recommendedstops

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.brarilia.brarilia.R
import com.brarilia.brarilia.common.extensions.widget.setDebouncedVibratedClickListener
import com.brarilia.brarilia.extensions.widget.strikeThrough
import com.brarilia.brarilia.fuelsearch.adapter.actions.RecommendedStopActions
import com.brarilia.brarilia.fuelsearch.adapter.model.RecommendationItemModel
import com.brarilia.brarilia.widget.recyclerview.TypedBindableViewHolder as BindableViewHolder

class RecommendedStopViewHolder(view: View) :
    BindableViewHolder<RecommendationItemModel.TruckStopItem, RecommendedStopActions>(view) {

    override fun bind(
        model: RecommendationItemModel.TruckStopItem,
        action: ((RecommendedStopActions) -> Unit)?
    ) {

        if (model.truckStop.isNew) {
            itemView.requireViewById<AppCompatTextView>(R.id.textNewIndicator).visibility = View.VISIBLE
        } else {
            itemView.requireViewById<AppCompatTextView>(R.id.textNewIndicator).visibility = View.GONE
        }

        // Distance and its separator appear only for nearby items. Because isNearby defaults to
        // false, a TruckStopItem built without it hides them.
        if (!model.isNearby) {
            itemView.requireViewById<AppCompatImageView>(R.id.imageSeparator).visibility = View.GONE
            itemView.requireViewById<AppCompatTextView>(R.id.textDistance).visibility = View.GONE
        } else {
            // rawDistance is passed as the format argument of title_miles, and the text is set
            // before the view is made visible.
            itemView.requireViewById<AppCompatTextView>(R.id.textDistance).text =
                itemView.context.getString(R.string.title_miles, model.truckStop.rawDistance)

            itemView.requireViewById<AppCompatImageView>(R.id.imageSeparator).visibility = View.VISIBLE
            itemView.requireViewById<AppCompatTextView>(R.id.textDistance).visibility = View.VISIBLE
        }

        itemView.requireViewById<AppCompatTextView>(R.id.textTruckStopName).text = model.truckStop.name
        itemView.requireViewById<AppCompatTextView>(R.id.textCity).text = model.truckStop.fullStateInfo
        // The retail price is struck through on every bind before its text is set, while
        // brariliaPrice is shown plain.
        itemView.requireViewById<AppCompatTextView>(R.id.textRetailPrice).strikeThrough()
        itemView.requireViewById<AppCompatTextView>(R.id.textRetailPrice).text = model.truckStop.retailPrice
        itemView.requireViewById<AppCompatTextView>(R.id.textBrariliaPrice).text = model.truckStop.brariliaPrice
        itemView.requireViewById<AppCompatTextView>(R.id.textSavingPerGallon).text =
            itemView.context.getString(R.string.text_gallon_save, model.truckStop.savingPerGallon)

        // A click emits TruckStopClicked carrying this bind's truckStop. A null action makes the
        // click do nothing.
        itemView.requireViewById<MaterialButton>(R.id.buttonViewStop).setDebouncedVibratedClickListener {
            action?.invoke(RecommendedStopActions.TruckStopClicked(model.truckStop))
        }

        // The DP_30 size in pixels is used for both width and height, so the icon is requested at
        // a square size.
        val dimension = itemView.context.resources.getDimensionPixelSize(R.dimen.DP_30)

        // The pump icon shows until the URL loads. DiskCacheStrategy.ALL keeps both source and
        // resized images, and fitCenter scales the icon inside the square.
        Glide.with(itemView.context)
            .load(model.truckStop.smallMarkerIconUrl)
            .placeholder(R.drawable.ic_pump_filled_small)
            .override(dimension, dimension)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .fitCenter()
            .into(itemView.requireViewById<ShapeableImageView>(R.id.imageTruckIcon))
    }
}
