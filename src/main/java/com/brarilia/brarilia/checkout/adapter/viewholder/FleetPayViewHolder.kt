/*
 * Renders a fleet-pay payment method as either a locked row or an active row, depending on whether
 * the item carries a payment method whose entity is active. The locked branch greys the top
 * section, clears selection and the click listener, and shows a locked message. The active branch
 * shows selection, the remaining limit when it is known, the fee label and the primary badge, and
 * forwards clicks with the item.
 */
package com.brarilia.brarilia.checkout.adapter.viewholder

import com.brarilia.brarilia.R
import com.brarilia.brarilia.checkout.adapter.model.FleetPayItem
import com.brarilia.brarilia.databinding.PaymentMethodBinding
import com.brarilia.brarilia.extensions.widget.setAllGone
import com.brarilia.brarilia.extensions.widget.setBackgroundTint
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

class FleetPayViewHolder(
    val binding: PaymentMethodBinding
) : BindableViewHolder(binding.root) {

    override fun bindItem(item: Any?, onItemSelected: ((Any?) -> Unit)?) {
        bindFleetPay(item as FleetPayItem, onItemSelected)
    }

    fun bindFleetPay(item: FleetPayItem, onItemSelected: ((Any) -> Unit)?) {
        // These three views are hidden for every fleet-pay row, whichever branch runs below.
        setAllGone(
            binding.textEndDigits,
            binding.sectionDots.root,
            binding.textBalance
        )
        val fleetPay = item.fleetPay
        binding.apply {
            brandText.text = fleetPay.displayName2
            typeText.setText(R.string.title_fleet_pay)
            val card = item.paymentMethod
            // A null card, a null entity, or an active flag that is false or null all count as
            // locked.
            if (card == null || card.entity?.active != true) {
                cardImage.setImageResource(R.drawable.ic_fleet_pay_locked)
                cardSelector.isSelected = false
                // Clearing the listener makes the locked row unclickable, so this holder never
                // reports it as selected.
                root.setOnClickListener(null)
                setVisible(textRemainingLimitTitle)
                textRemainingLimitTitle.setText(R.string.title_locked_fleet_pay)
                setBackgroundTint(R.color.colors_background_default_disabled, sectionTop)
                setAllGone(textFee, badgePrimary, textRemainingLimit)
            } else {
                cardSelector.isSelected = item.selected
                setBackgroundTint(R.color.colors_background_default_selected, sectionTop)
                cardImage.setImageResource(R.drawable.ic_fleet_pay)
                // The fallback runs only when remainingAmount is null, because the let block
                // returns Unit. A value of 250 is shown as "$250.00".
                fleetPay.remainingAmount?.let {
                    setVisible(textRemainingLimitTitle)
                    setVisible(textRemainingLimit)
                    val format = NumberFormat.getCurrencyInstance(Locale.US) as DecimalFormat
                    format.isParseBigDecimal = true
                    textRemainingLimit.text = format.format(it.toDouble())
                } ?: run {
                    setAllGone(textRemainingLimit, textRemainingLimitTitle)
                }
                fleetPay.showFeeLabel(textFee)
                fleetPay.showPrimaryBadge(badgePrimary)
                root.setThrottledClick { onItemSelected?.invoke(item) }
            }
        }
    }
}
