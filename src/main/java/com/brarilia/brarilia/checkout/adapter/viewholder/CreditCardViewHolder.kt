/*
 * Fills one checkout row from a credit card item with the brand icon and name, a star for the
 * primary card and the number formatted into a string resource. A click reports Selected with the
 * card through the callback given to bind.
 */
package com.brarilia.brarilia.checkout.adapter.viewholder

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.brarilia.brarilia.R
import com.brarilia.brarilia.checkout.adapter.actions.CreditCardActions
import com.brarilia.brarilia.checkout.adapter.model.PaymentMethodModel
import com.brarilia.brarilia.common.extensions.widget.setDebouncedVibratedClickListener
import com.brarilia.brarilia.databinding.ItemCheckoutItemModelBinding
import com.brarilia.brarilia.widget.recyclerview.TypedBindableViewHolder as BindableViewHolder

class CreditCardViewHolder(
    private val viewBinding: ItemCheckoutItemModelBinding
) : BindableViewHolder<PaymentMethodModel.CreditCard, CreditCardActions>(viewBinding.root) {

    override fun bind(
        model: PaymentMethodModel.CreditCard,
        action: ((CreditCardActions) -> Unit)?
    ) {
        viewBinding.apply {
            sectionPaymentMethod.apply {
                imageCreditCard.setImageDrawable(
                    ContextCompat.getDrawable(
                        root.context,
                        model.card.brand.icon
                    )
                )

                // The star shows only for a card whose entity is flagged primary, and setting it
                // both ways keeps a recycled row from keeping an earlier star.
                imageStar.isVisible = model.card.entity.isPrimary

                textCreditCardBrand.text = root.context.getString(model.card.brand.membershipName)

                textCreditCardNumber.text =
                    root.context.getString(R.string.holder_credit_card_number, model.card.number)

                // The lambda captures model and action from this bind call, and a null action
                // makes the click do nothing.
                root.setDebouncedVibratedClickListener { action?.invoke(CreditCardActions.Selected(model.card)) }
            }
        }
    }
}
