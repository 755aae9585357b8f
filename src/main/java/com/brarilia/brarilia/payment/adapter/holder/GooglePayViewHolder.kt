/*
 * Fills the card-details layout for a Google Pay method with a fixed title and "fees may apply"
 * text, shows the primary badge from isPrimary, and hides every card-specific field; a tap passes
 * the model to actionsListener.
 */
package com.brarilia.brarilia.payment.adapter.holder

import com.brarilia.brarilia.R
import com.brarilia.brarilia.databinding.CardDetailsBinding
import com.brarilia.brarilia.extensions.widget.setAllGone
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.extensions.widget.setVisibilityFlag
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.payment.model.PaymentMethodUiModel
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

class GooglePayViewHolder(val binding: CardDetailsBinding) : BindableViewHolder(binding.root) {

    override fun bindItem(item: Any?, actionsListener: ((Any?) -> Unit)?) {
        // Only a PaymentMethodUiModel.GooglePay item binds here; any other type fails the cast
        // with ClassCastException.
        bindGooglePay(item as PaymentMethodUiModel.GooglePay) { actionsListener?.invoke(it) }
    }

    fun bindGooglePay(
        paymentMethodUiModel: PaymentMethodUiModel.GooglePay,
        actionsListener: (Any) -> Unit
    ) = with(binding) {
        imageCreditCard.setImageResource(paymentMethodUiModel.iconRes)
        textBrand.text =
            root.context.getString(com.brarilia.brarilia.common.R.string.title_google_pay)
        textFee.text = root.context.getString(R.string.title_fees_may_apply)
        badgePrimary.setVisibilityFlag(paymentMethodUiModel.isPrimary)
        imageMore.setVisible()
        // These views are hidden on every bind because none of them apply to Google Pay; unlike
        // the Brarilia Cash row, this row is never made unclickable.
        setAllGone(
            sectionDots.root,
            textPaymentType,
            textEndDigits,
            textCardStatus,
            textBalance,
            textRemainingLimit
        )
        root.setThrottledClick {
            actionsListener(paymentMethodUiModel)
        }
    }
}
