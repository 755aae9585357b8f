/*
 * Binds one credit card row of a payment-method list: it fills the brand icon, brand name and
 * formatted number from the model's card, shows or hides the edit and primary controls by canEdit,
 * and styles the primary toggle by isPrimary. Taps go out through the optional action callback as
 * CreditCardActions, with SetPrimary carrying this model.
 */
package com.brarilia.brarilia.payment.adapter.holder

import android.view.View
import androidx.core.content.ContextCompat
import com.brarilia.brarilia.R
import com.brarilia.brarilia.common.extensions.widget.setDebouncedVibratedClickListener
import com.brarilia.brarilia.databinding.ItemMasterPaymentSelectorCreditCardBinding
import com.brarilia.brarilia.payment.adapter.action.CreditCardActions
import com.brarilia.brarilia.payment.adapter.model.PaymentMethodItemModel
import com.brarilia.brarilia.widget.recyclerview.TypedBindableViewHolder as BindableViewHolder

class CreditCardViewHolder(
    private val viewBinding: ItemMasterPaymentSelectorCreditCardBinding
) : BindableViewHolder<PaymentMethodItemModel.CreditCard, CreditCardActions>(viewBinding.root) {

    override fun bind(
        model: PaymentMethodItemModel.CreditCard,
        action: ((CreditCardActions) -> Unit)?
    ) {
        with(viewBinding.sectionCreditCard.sectionCard) {
            imageCreditCard.setImageDrawable(
                ContextCompat.getDrawable(
                    root.context,
                    model.card.brand.icon
                )
            )
            textCreditCardBrand.text =
                root.context.getString(model.card.brand.membershipName)
            textCreditCardNumber.text = root.context.getString(
                R.string.holder_credit_card_number,
                model.card.number
            )

            with(root) {
                // The card body is clickable only when the model allows editing.
                isClickable = model.canEdit
            }
        }

        with(viewBinding.sectionCreditCard) {
            if (model.canEdit) {
                textEdit.visibility = View.VISIBLE
                textSetPrimary.visibility = View.VISIBLE
                imageStar.visibility = View.VISIBLE
            } else {
                // INVISIBLE rather than GONE keeps the controls' layout space, so editable and
                // read-only rows stay the same size.
                textEdit.visibility = View.INVISIBLE
                textSetPrimary.visibility = View.INVISIBLE
                imageStar.visibility = View.INVISIBLE
            }

            if (model.isPrimary()) {
                textSetPrimary.text = root.context.getString(R.string.title_primary)
                imageStar.setColorFilter(root.context.getColor(R.color.yellow))
                textSetPrimary.setTextColor(root.context.getColor(R.color.gray1))

                // Holders are recycled, so a listener left from an earlier non-primary bind must
                // be cleared, or tapping an already-primary card would still send SetPrimary.
                textSetPrimary.setOnClickListener(null)
            } else {
                textSetPrimary.text = root.context.getString(R.string.title_set_as_primary)
                imageStar.setColorFilter(root.context.getColor(R.color.colorAccent))
                textSetPrimary.setTextColor(root.context.getColor(R.color.colorPrimary))

                // With a null action the tap reports nothing.
                textSetPrimary.setDebouncedVibratedClickListener {
                    action?.invoke(CreditCardActions.SetPrimary(model))
                }
            }

            // This is set on every bind whatever canEdit is, and Edit carries no model, so this
            // action alone doesn't say which card was tapped.
            textEdit.setDebouncedVibratedClickListener {
                action?.invoke(CreditCardActions.Edit)
            }
        }
    }
}
