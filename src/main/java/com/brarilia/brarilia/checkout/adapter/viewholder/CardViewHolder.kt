/*
 * Fills a payment method row from a CardItem with the primary badge, selected state, brand icon
 * and name, card type, fee text and end digits, then wires the row click to the listener. Debit
 * cards always show no fee. Credit cards show their surcharge percentage when one is set, and show
 * no fee otherwise.
 */
package com.brarilia.brarilia.checkout.adapter.viewholder

import com.brarilia.brarilia.R
import com.brarilia.brarilia.checkout.adapter.model.CardItem
import com.brarilia.brarilia.databinding.PaymentMethodBinding
import com.brarilia.brarilia.extensions.widget.getFormattedString
import com.brarilia.brarilia.extensions.widget.getStringOf
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

class CardViewHolder(private val viewBinding: PaymentMethodBinding) :
    BindableViewHolder(viewBinding.root) {

    override fun bindItem(item: Any, touchListener: ActionListener) =
        bindCard(item as CardItem, touchListener)

    private fun bindCard(
        model: CardItem,
        touchListener: ActionListener
    ) {
        val paymentMethod = model.card

        with(viewBinding) {
            paymentMethod.showPrimaryBadge(badgePrimary)

            with(cardSelector) {
                isSelected = model.selected
            }

            // Both the icon and the name come from the brand resolved when the item was built.
            with(paymentMethod.brand) {
                cardImage.setImageResource(iconResource)
                brandText.setText(nameResource)
            }

            with(paymentMethod.entity) {
                // The debit check picks the type label and the fee. For a credit card with a
                // surcharge of 3, the fee format string is filled with 3. A null surcharge gives
                // the no-fee text instead.
                if (isDebitCard()) {
                    typeText.setText(R.string.title_debit_card)
                    textFee.setText(R.string.title_no_fee_amount)

                } else {
                    typeText.setText(R.string.title_credit_card)
                    textFee.text = this.getSurchargeFeePercentage()?.let { amount ->
                        root.getFormattedString(R.string.title_fee_amount, amount)
                    } ?: getStringOf(R.string.title_no_fee_amount, root)
                }
            }

            with(paymentMethod) {
                // The model's showFeeLabel runs after the fee text above has been assigned.
                showFeeLabel(textFee)
                endDigitsText.text = cardNumber
                // The dots are always made visible for cards, unlike bank rows, which hide them
                // when last4 is empty.
                sectionDots.root.setVisible()
            }

            root.setThrottledClick {
                touchListener.invoke(model)
            }
        }
    }
}
