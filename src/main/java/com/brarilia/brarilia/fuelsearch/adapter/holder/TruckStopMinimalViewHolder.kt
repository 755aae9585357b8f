/*
 * Binds one truck stop summary row from a TruckStopMinimalUiModel. It sets the name with a
 * favorite star, the distance and address, the prices and the pills. It then shows or hides a
 * colored parking status and its last-updated time, and finally sets a click that hands the model
 * to the listener. Every optional view is explicitly shown or hidden on each bind, so a recycled
 * row never keeps state from the item it showed before.
 */
package com.brarilia.brarilia.fuelsearch.adapter.holder

import android.content.res.ColorStateList
import android.graphics.Paint
import com.brarilia.brarilia.R
import com.brarilia.brarilia.common.utils.CurrencyFormatter
import com.brarilia.brarilia.databinding.TruckStopDetailsBinding
import com.brarilia.brarilia.domain.parking.entity.ParkingStatus
import com.brarilia.brarilia.extensions.widget.getColorOf
import com.brarilia.brarilia.extensions.widget.getFormattedString
import com.brarilia.brarilia.extensions.widget.getStringOf
import com.brarilia.brarilia.extensions.widget.setBackgroundTint
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.extensions.widget.setVisibilityFlag
import com.brarilia.brarilia.parking.model.ParkingStatusUiModel
import com.brarilia.brarilia.truckstop.model.TruckStopMinimalUiModel
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

class TruckStopMinimalViewHolder(val binding: TruckStopDetailsBinding) : BindableViewHolder(binding.root) {

    override fun bindItem(item: Any?, listener: ((Any?) -> Unit)?) {
        with(binding) {
            // The cast throws ClassCastException for null or any other type, so the adapter must
            // pair this holder only with TruckStopMinimalUiModel items.
            val model = item as TruckStopMinimalUiModel
            // A resource id of 0 means no drawable, so for a non-favorite the call on the name
            // view clears any star left over from an earlier bind.
            val iconStart = if (model.entity.isFavorite) R.drawable.ic_star_16
            else 0
            val context = root.context
            val truckStopTitle = model.name
            val address = model.address
            textTruckStopName.text = truckStopTitle
            textTruckStopName.setCompoundDrawablesWithIntrinsicBounds(iconStart, 0, 0, 0)
            textDistance.text = model.formatDistance(context)
            // The dot separator appears only when both distance and address have text; for
            // example, a blank distance hides the dot even when an address is present.
            dividerDot.setVisibilityFlag(model.formatDistance(context).isNotBlank()
                    && address.isNotBlank())
            textAddress.text = address
            textBrariliaPrice.text = model.formatPersonalPrice()
            textRetailPrice.text = model.formatRetailPrice()
            pillCheapest.setVisibilityFlag(model.isCheapest)
            // The pill is shown only when the formatted discount is non-blank; the else branch
            // hides it so a recycled row does not keep the previous stop's pill.
            if (CurrencyFormatter.formatDecimalAmount(model.entity.personalDiscount()).isNotBlank()) {
                pillPersonalDiscount.title = pillPersonalDiscount.getFormattedString(R.string.title_gal_off,
                    CurrencyFormatter.formatDecimalAmount(model.entity.personalDiscount()))
                pillPersonalDiscount.setVisible()
            } else pillPersonalDiscount.setGone()

            // OR-ing adds strike-through while keeping the view's other paint flags, and binding
            // again leaves the flag set.
            textRetailPrice.paintFlags = textRetailPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            textSavingsPerGallon.text = root.getFormattedString(R.string.title_gal_off, CurrencyFormatter.formatDecimalAmount(model.entity.savingPerGallon()))
            val parkingStatusNullable = model.entity.parkingStatus()
            val parkingStatusModelNullable = parkingStatusNullable?.status

            // Both parking views are hidden when the status object is missing, its status is null,
            // or it is NO_DATA.
            if (parkingStatusNullable == null
                || parkingStatusModelNullable == null
                || parkingStatusModelNullable == ParkingStatus.NO_DATA) {

                textParkingStatus.setGone()
                textParkingLastUpdated.setGone()
            } else {
                val parkingStatusUiModel = ParkingStatusUiModel(parkingStatusModelNullable, parkingStatusNullable)
                textParkingStatus.setVisible()
                // The one resolved color is used for the text and also as the tint of its compound
                // drawable, so the icon matches the label.
                val color = textParkingStatus.getColorOf(parkingStatusUiModel.getTextColor())
                textParkingStatus.text = textParkingStatus.getStringOf(parkingStatusUiModel.getTitleResId())
                textParkingStatus.setTextColor(color)
                textParkingStatus.compoundDrawableTintList = ColorStateList.valueOf(color)
                textParkingStatus.setBackgroundTint(parkingStatusUiModel.getBackgroundColor())
                val relativeTime = parkingStatusUiModel.getRelativeTime(context)
                // A blank time leaves the old text in place, but the next line hides the view in
                // that case, so stale text never shows.
                if (relativeTime.isNotBlank()) {
                    textParkingLastUpdated.text = relativeTime
                }
                textParkingLastUpdated.setVisibilityFlag(relativeTime.isNotBlank())
            }

            // The listener receives the cast model; with a null listener the click does nothing.
            root.setThrottledClick { listener?.invoke(model) }
        }
    }
}
