/*
 * Binds a TruckStopItem into the recent-search row layout: its name, its address, a pump icon, and
 * the distance with its miles label. The distance and the label are hidden when the distance text
 * is blank. The recent-search marker is always hidden. A click is routed through a
 * DispatchingAction that carries action code 19, the listener and the model.
 */
package com.brarilia.brarilia.fuelsearch.adapter.holder

import android.view.View
import androidx.core.content.ContextCompat
import com.brarilia.brarilia.R
import com.brarilia.brarilia.admintools.fragment.DispatchingAction
import com.brarilia.brarilia.databinding.RecentSearchItemBinding
import com.brarilia.brarilia.extensions.widget.setOnClick
import com.brarilia.brarilia.fuelsearch.adapter.model.TruckStopItem
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

class TruckStopViewHolder(view: View) : BindableViewHolder(view) {
    /**
     * The binding is created once from the holder's view and reused on every bind.
     */
    val binding = RecentSearchItemBinding.bind(view)

    override fun bindItem(item: Any?, listener: ((Any?) -> Unit)?) {
        bindTruckStop(item as TruckStopItem, listener)
    }

    fun bindTruckStop(model: TruckStopItem, listener: ((Any) -> Unit)?) {
        with(binding) {
            textPlaceName.text = model.item.truckStop.name
            textPlaceSecondaryName.text = model.item.truckStop.address
            imageItem.setVisibility(View.VISIBLE)
            imageItem.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_pump))
            // The distance and the miles label are shown or hidden together, so the label never
            // appears without a number.
            model.item.truckStop.formatDistanceText().let {
                if (it.isNotBlank()) {
                    textDistance.text = model.item.truckStop.formatDistanceText()
                    textDistance.setVisibility(View.VISIBLE)
                    textMilesLabel.setVisibility(View.VISIBLE)
                } else {
                    textDistance.setVisibility(View.GONE)
                    textMilesLabel.setVisibility(View.GONE)
                }
            }
            imageRecentSearchedPlace.setVisibility(View.GONE)
            // The DispatchingAction receives the listener and the model, so the click is handled
            // by that class and not directly here.
            itemView.setOnClick(DispatchingAction(19, listener, model))
        }
    }
}
