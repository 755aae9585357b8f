/*
 * Binds one TruckStopItem savings card: ordinal, name, street address and personal price come from
 * the truck stop's own formatters. The per-gallon saving is formatted through CurrencyFormatter
 * into title_save_per_gal. Two throttled buttons send ViewDetailsAction or GetFuelCodeAction for
 * the same truck stop to the listener.
 */
package com.brarilia.brarilia.fuelsearch.adapter.holder

import com.brarilia.brarilia.R
import com.brarilia.brarilia.common.utils.CurrencyFormatter
import com.brarilia.brarilia.databinding.MultiTextFormBinding
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.fuelsearch.adapter.GetFuelCodeAction
import com.brarilia.brarilia.fuelsearch.adapter.ViewDetailsAction
import com.brarilia.brarilia.fuelsearch.model.TruckStopItem
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

class SavingsHolder(private val binding: MultiTextFormBinding): BindableViewHolder(binding.root) {

    override fun bindItem(item: Any?, listener: ((Any?) -> Unit)?) {
        item as TruckStopItem
        val truckStop = item.truckStop
        binding.run {
            labelTwo.text = truckStop.formatOrdinal()
            labelFive.text = truckStop.name
            labelOne.text = truckStop.streetAddress
            labelThree.text = truckStop.formatPersonalPrice()
            // savingPerGallon() is computed on the entity and formatted as a decimal amount before
            // it fills the string resource's placeholder.
            labelFour.text = root.resources.getString(R.string.title_save_per_gal, CurrencyFormatter.formatDecimalAmount(truckStop.entity.savingPerGallon()))
            // Both handlers capture this bind's truckStop and are replaced when the row is
            // rebound.
            buttonViewDetails.setThrottledClick { listener?.invoke(ViewDetailsAction(truckStop)) }
            buttonGetFuelCode.setThrottledClick { listener?.invoke(GetFuelCodeAction(truckStop)) }
        }
    }
}
