/*
 * Binds one selectable payment method type in a picker list: its name and description text, an
 * optional fee line, and an icon chosen by the item's subtype. A tap reports the item itself to
 * actionsListener, which bindItem swaps for a no-op when the adapter passes none.
 */
package com.brarilia.brarilia.payment.adapter.holder

import com.brarilia.brarilia.R
import com.brarilia.brarilia.databinding.ItemPaymentMethodTypeBinding
import com.brarilia.brarilia.domain.payment.methods.entity.PaymentMethodTypeItemModel
import com.brarilia.brarilia.extensions.widget.getFormattedString
import com.brarilia.brarilia.extensions.widget.getStringOf
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

class PaymentMethodTypeViewHolder(val binding: ItemPaymentMethodTypeBinding) :
    BindableViewHolder(binding.root) {
    override fun bindItem(item: Any?, actionsListener: ((Any?) -> Unit)?) {
        bindPaymentMethodType(item as PaymentMethodTypeItemModel, actionsListener ?: {})
    }

    fun bindPaymentMethodType(item: PaymentMethodTypeItemModel, actionsListener: (Any) -> Unit) =
        with(binding) {
            textTitle.setText(item.name)
            textDescription.setText(item.description)
            // The fee line appears only when surcharges are enabled; otherwise it is hidden
            // whatever feesEligibility holds.
            if (item.isSurchargeEnabled) {
                // For Fee.Apply, the value is multiplied by 100 in decimal arithmetic and passed as
                // text, so a value of 0.025 is shown as "2.5".
                textPaymentMethodFee.text =
                    when (val feeEligibility = item.feesEligibility) {
                        is PaymentMethodTypeItemModel.Fee.Apply -> root.getFormattedString(
                            R.string.title_fee,
                            feeEligibility.value.toBigDecimal().movePointRight(2).toDouble().toString()
                        )

                        PaymentMethodTypeItemModel.Fee.MightApply -> root.getStringOf(R.string.title_fees_may_apply)

                        PaymentMethodTypeItemModel.Fee.NotApply -> root.getStringOf(R.string.title_no_fee)
                    }
                textPaymentMethodFee.setVisible()
            } else {
                textPaymentMethodFee.setGone()
            }

            // Both when expressions must stay exhaustive because their results are used; DebitCard
            // is compared by equality rather than by type.
            imageIcon.setImageResource(
                when (item) {
                    is PaymentMethodTypeItemModel.GooglePay -> R.drawable.ic_google_pay_mark
                    is PaymentMethodTypeItemModel.BankAccount -> R.drawable.ic_bank
                    is PaymentMethodTypeItemModel.CreditCard -> R.drawable.ic_credit_card
                    PaymentMethodTypeItemModel.DebitCard -> R.drawable.ic_debit_card
                }
            )

            root.setThrottledClick {
                actionsListener(item)
            }
        }
}
