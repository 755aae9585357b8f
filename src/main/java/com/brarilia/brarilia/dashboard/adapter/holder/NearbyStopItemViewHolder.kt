/*
 * Binds a nearby truck stop row. It shows the name, distance and address, and puts two prices in a
 * nested price card, with the retail price struck through. A tap anywhere on the row hands the
 * truck stop to ShowTruckStopDetailsAction. It also overrides layoutParams so the list draws a
 * semi-transparent grey divider under this row type.
 */
package com.brarilia.brarilia.dashboard.adapter.holder

import android.graphics.Color
import android.graphics.Paint
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.brarilia.brarilia.R
import com.brarilia.brarilia.common.extensions.widget.setDebouncedVibratedClickListener
import com.brarilia.brarilia.dashboard.adapter.actions.NearbyStopItemAction
import com.brarilia.brarilia.dashboard.adapter.model.DashboardContentItemModel
import com.brarilia.brarilia.truckstop.action.ShowTruckStopDetailsAction
import com.brarilia.brarilia.widget.recyclerview.TypedBindableViewHolder as BindableViewHolder

internal class NearbyStopItemViewHolder(
    view: View
) : BindableViewHolder<DashboardContentItemModel.NearbyStopItem, NearbyStopItemAction>(view) {

    /**
     * Alpha 153 of 255 gives the grey divider about 60% opacity.
     */
    override var layoutParams: HolderLayoutParams =
        HolderLayoutParams(dividerOptions = DividerOptions(color = Color.argb(153, 170, 170, 170)))

    override fun bind(
        model: DashboardContentItemModel.NearbyStopItem,
        action: ((NearbyStopItemAction) -> Unit)?
    ) {

        with(itemView) {

            findViewById<AppCompatTextView>(R.id.text_truck_stop_name).text = model.truckStop.name
            findViewById<AppCompatTextView>(R.id.text_distance).text = model.truckStop.distance
            findViewById<AppCompatTextView>(R.id.text_location).text = model.truckStop.address

            // Both price views live inside card_prices, so they are looked up within that card.
            findViewById<View>(R.id.card_prices).findViewById<AppCompatTextView>(R.id.text_offer_price).text = model.truckStop.brariliaPrice
            findViewById<View>(R.id.card_prices).findViewById<AppCompatTextView>(R.id.text_retail_price).text = model.truckStop.retailPrice
            // The strike-through flag is OR-ed into the existing paintFlags, which keeps the other
            // flags. Because OR is idempotent, rebinding a recycled row does not change the
            // result.
            findViewById<View>(R.id.card_prices).findViewById<AppCompatTextView>(R.id.text_retail_price).also {
                it.paintFlags =
                    it.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }

            // The listener is set on itemView itself, so the whole row is the tap target, not a
            // single child view.
            setDebouncedVibratedClickListener {
                ShowTruckStopDetailsAction.perform(context, model.truckStop)
            }

        }

    }

}
