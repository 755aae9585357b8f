/*
 * Renders a Brarilia cash account as a selectable payment-method row. It casts the untyped adapter
 * item, then fills the shared PaymentMethodBinding with the account's name, selection state,
 * primary badge, fee label and formatted balance. It shows the point multiplier badge only when
 * the multiplier is above one, and it sends clicks back to the supplied callback with the item.
 */
package com.brarilia.brarilia.checkout.adapter.viewholder

import com.brarilia.brarilia.R
import com.brarilia.brarilia.checkout.adapter.model.BrariliaCashItem
import com.brarilia.brarilia.databinding.PaymentMethodBinding
import com.brarilia.brarilia.extensions.widget.getFormattedString
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

class BrariliaCashViewHolder(
    val binding: PaymentMethodBinding
) : BindableViewHolder(binding.root) {

    /**
     * The cast throws ClassCastException for anything other than a BrariliaCashItem, before any
     * view is touched.
     */
    override fun bindItem(item: Any?, onItemSelected: ((Any?) -> Unit)?) {
        bindBrariliaCash(item as BrariliaCashItem, onItemSelected)
    }

    fun bindBrariliaCash(item: BrariliaCashItem, onItemSelected: ((Any) -> Unit)?) {
        val brariliaCash = item.brariliaCash
        binding.apply {
            brariliaCash.showPrimaryBadge(badgePrimary)
            cardSelector.isSelected = item.selected
            cardImage.setImageResource(R.drawable.carousel_msa)
            brandText.text = brariliaCash.displayName2
            typeText.setText(R.string.title_brarilia_account)

            val availableBalance = brariliaCash.entity.availableBalance
            // A present balance is formatted as US dollars, so 12.5 becomes "$12.50", while a null
            // balance shows "--" instead.
            textBalance.text = if (availableBalance != null) {
                val format = NumberFormat.getCurrencyInstance(Locale.US) as DecimalFormat
                format.isParseBigDecimal = true
                format.format(availableBalance)
            } else {
                "--"
            }
            setVisible(textBalance)
            setGone(textEndDigits)
            setGone(sectionDots.root)
            brariliaCash.showFeeLabel(textFee)

            // Any multiplier of 1.0 or less hides the badge. Visibility is set in both branches so
            // the result never depends on an earlier bind of the same views.
            if (brariliaCash.dollarPointMultiplier > 1.0f) {
                multiplierBadge.multiplier.text = root.getFormattedString(
                    R.string.title_multiplier,
                    with(brariliaCash.dollarPointMultiplier) {
                        // Whole values drop the decimals and other values keep one place, so 2.0
                        // gives "2" and 1.5 gives "1.5". Locale.US keeps the dot as the separator.
                        if (this % 1 == 0.0f) {
                            toInt().toString()
                        } else {
                            String.format(Locale.US, "%.1f", brariliaCash.dollarPointMultiplier)
                        }
                    }
                )
                setVisible(multiplierBadge.root)
            } else {
                setGone(multiplierBadge.root)
            }
            // The whole item, not just the account, is passed back, and a null callback makes the
            // click do nothing.
            root.setThrottledClick { onItemSelected?.invoke(item) }
        }
    }
}
