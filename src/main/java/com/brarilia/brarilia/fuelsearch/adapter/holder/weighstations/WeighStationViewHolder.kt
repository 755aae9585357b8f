/*
 * Binds a WeighStationUiModel to one weigh station row, showing the name and, when present, the
 * distance, the address and a status pill with its last update time. Each optional view is shown
 * or hidden on every bind, so a recycled row never keeps text left over from an earlier item. A
 * click on the row passes the same model to the adapter's callback.
 */
package com.brarilia.brarilia.fuelsearch.adapter.holder.weighstations

import com.brarilia.brarilia.databinding.WeighStationDetailsBinding
import com.brarilia.brarilia.extensions.formatMiles
import com.brarilia.brarilia.extensions.widget.setBackgroundTint
import com.brarilia.brarilia.extensions.widget.setDrawableTint
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setTextColorRes
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.extensions.widget.setVisibilityFlag
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.weighstations.model.WeighStationUiModel
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

class WeighStationViewHolder(
    viewBinding: WeighStationDetailsBinding
) : BindableViewHolder(viewBinding.root) {

    val binding = viewBinding

    override fun bindItem(item: Any?, callback: ((Any?) -> Unit)?) {
        // Any other item type, including null, makes this cast throw.
        val model = item as WeighStationUiModel

        with(binding) {
            val context = root.context

            textName.text = model.name

            val address = model.address

            // A null distance becomes an empty string, so the distance view is hidden.
            val distance = model.entity.distance?.let { it.formatMiles(context) }.orEmpty()
            if (distance.isNotBlank()) {
                textDistance.text = distance
                textDistance.setVisible()
            } else textDistance.setGone()

            if (address.isNotBlank()) {
                textAddress.text = address
                textAddress.setVisible()
            } else textAddress.setGone()

            // The dot separator shows only when both texts show. For example, a distance with a
            // blank address hides the dot.
            dividerDot.setVisibilityFlag(distance.isNotBlank() && address.isNotBlank())

            val status = model.statusModel

            // A null status hides both views, so the last update time never appears without a
            // status.
            if (status != null) {
                val fgColor = status.foregroundColor

                textStatus.setText(status.title)
                // The same foreground color tints both the text and its drawable.
                textStatus.setTextColorRes(fgColor)
                textStatus.setDrawableTint(fgColor)
                textStatus.setBackgroundTint(status.backgroundColor)
                textStatus.setVisible()

                val formattedLastUpdate = model.formatLastUpdated(context)
                if (formattedLastUpdate.isNotBlank()) {
                    textLastUpdate.text = formattedLastUpdate
                    textLastUpdate.setVisible()
                } else textLastUpdate.setGone()
            } else {
                textStatus.setGone()
                textLastUpdate.setGone()
            }

            // The listener is set again on each bind, so it captures this item's model and not one
            // from an earlier bind.
            root.setThrottledClick {
                callback?.invoke(model)
            }
        }
    }

}
