/*
 * Renders one payment-card row from a DifferentialPaymentUiModel by inflating its layout into
 * itself and filling in the brand text, card icon, last4, charge and support text. bind makes the
 * digits and dot section visible every time it runs. That is why bindWithoutEndDigits calls bind
 * first and hides them afterwards: in the other order, bind would show them again.
 */
package com.brarilia.brarilia.fuelcodes.view

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.brarilia.brarilia.R
import com.brarilia.brarilia.checkout.model.DifferentialPaymentUiModel
import com.brarilia.brarilia.databinding.PaymentCardBinding
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.payment.model.PaymentTypeUiModel
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

class PartialCreditCardFleetView(context: Context)
    : ConstraintLayout(context, null, 0) {
        /**
         * The layout is inflated with attachToRoot false and then attached explicitly through
         * addView, so the binding's root becomes a child of this view.
         */
        val binding  = PaymentCardBinding.bind(LayoutInflater.from(context)
            .inflate(R.layout.partial_credit_card_fleet, this, false).also { addView(it) })

        fun bind(differentialPaymentUIModel: DifferentialPaymentUiModel, overrideName: String?) { with(binding) {
            // A non-null overrideName replaces the model's own name. bindWithoutEndDigits passes
            // null, so it always shows the model's name.
            val name = overrideName ?: differentialPaymentUIModel.name
            val isGooglePay = differentialPaymentUIModel.isGooglePay
            val type = differentialPaymentUIModel.paymentTypeUiModel

            // For Google Pay the name is inserted into the title_with_google_pay string; otherwise
            // it is shown unchanged.
            textBrand.text = when {
                isGooglePay -> {
                    context.getString(R.string.title_with_google_pay, name)
                }
                else -> {
                    name
                }
            }
            creditCardImage.setImageResource(type.iconRes)
            textEndDigits.text = differentialPaymentUIModel.last4

            // US-formatted amount, parsed back as BigDecimal
            val format = NumberFormat.getCurrencyInstance(Locale.US) as DecimalFormat
            format.isParseBigDecimal = true
            // isParseBigDecimal affects only parsing, so format here just prints totalCharge in US
            // currency style, e.g. 12.5 becomes $12.50.
            textCharge.text = format.format(differentialPaymentUIModel.totalCharge)
            textPaymentType.setText(differentialPaymentUIModel.paymentTypeSupportText)

            binding.sectionDots.root.setVisible()
            binding.textEndDigits.setVisible()

            // The support text is hidden only for a single charge that is not FleetPay. A single
            // FleetPay charge, or any split charge, keeps it visible.
            if (differentialPaymentUIModel.isSingleCharge && type !is PaymentTypeUiModel.FleetPay) {
                textPaymentType.setGone()
            } else {
                textPaymentType.setVisible()
            }
        } }

        fun bindWithoutEndDigits(differentialPaymentUIModel: DifferentialPaymentUiModel) {
            bind(differentialPaymentUIModel, null)

            binding.textEndDigits.setGone()
            binding.sectionDots.root.setGone()
            binding.textEndDigits.setGone()
        }

}
