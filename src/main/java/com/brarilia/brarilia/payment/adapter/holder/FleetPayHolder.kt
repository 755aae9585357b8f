/*
 * Binds a fleet pay payment method into the shared card layout. It hides the digit, dot and
 * balance views, then shows the display name. The daily and remaining limits are shown as US
 * dollar amounts when the model has them. The fee label and the primary badge are delegated to the
 * model. A tap sends a PaymentMethodSelectAction to the listener given at bind time.
 */
package com.brarilia.brarilia.payment.adapter.holder

import com.brarilia.brarilia.R
import com.brarilia.brarilia.databinding.CardWrapperBinding
import com.brarilia.brarilia.extensions.widget.getFormattedString
import com.brarilia.brarilia.extensions.widget.setAllGone
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setOnClick
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.payment.adapter.action.PaymentMethodSelectAction
import com.brarilia.brarilia.payment.model.PaymentMethodUiModel
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

class FleetPayHolder(private val binding: CardWrapperBinding) :
    BindableViewHolder(binding.root) {

    /**
     * A null item, or any item that is not fleet pay, makes the cast throw.
     */
    override fun bindItem(item: Any?, listener: ((Any?) -> Unit)?) {
        bindFleetPay(item as PaymentMethodUiModel.FleetPay, listener)
    }

    fun bindFleetPay(model: PaymentMethodUiModel.FleetPay, listener: ((Any) -> Unit)?) {
        val cardDetailsBinding = binding.cardDetails
        val endDigits = cardDetailsBinding.textEndDigits
        val more = cardDetailsBinding.imageMore
        val badgePrimary = cardDetailsBinding.badgePrimary
        val textRemainingLimit = cardDetailsBinding.textRemainingLimit
        val textDailyLimit = cardDetailsBinding.textDailyLimit
        val layout = cardDetailsBinding.root
        val sectionDots = cardDetailsBinding.sectionDots.root
        val textBalance = cardDetailsBinding.textBalance

        // Fleet pay has no card number or balance, so these views are hidden on every bind.
        setAllGone(endDigits, sectionDots, textBalance)
        cardDetailsBinding.imageCreditCard.setImageResource(R.drawable.ic_fleet_pay)

        cardDetailsBinding.textBrand.text = model.entity.displayName
        cardDetailsBinding.textPaymentType.setText(R.string.title_fleet_pay)
        // getDailyLimit is called twice; the "--" fallback is used only if the second call returns
        // null. Under the Locale.US currency format, a limit of 1500 becomes $1,500.00 before
        // being put into the detail string.
        if (model.getDailyLimit() != null) {
            val formattedLimit = model.getDailyLimit()?.let { limit ->
                (NumberFormat.getCurrencyInstance(Locale.US) as DecimalFormat).run {
                    setParseBigDecimal(true)
                    format(limit)
                }
            } ?: "--"
            textDailyLimit.text = layout.getFormattedString(
                R.string.title_daily_limit_detail,
                formattedLimit
            )
            textDailyLimit.setVisible()
        } else {
            textDailyLimit.setGone()
        }

        // Same formatting as the daily limit: an amount of 42.5 shows as $42.50, and a null result
        // hides the view.
        if (model.getRemainingAmount() != null) {
            val formattedLimit = model.getRemainingAmount()?.let { amount ->
                (NumberFormat.getCurrencyInstance(Locale.US) as DecimalFormat).run {
                    setParseBigDecimal(true)
                    format(amount)
                }
            } ?: "--"
            textRemainingLimit.text = layout.getFormattedString(
                R.string.title_remaining_limit,
                formattedLimit
            )
            textRemainingLimit.setVisible()
        } else {
            textRemainingLimit.setGone()
        }
        cardDetailsBinding.textFee.run {
            model.showFeeLabel(this)
        }
        // The more icon shows in both states; only the badge depends on enabled, before
        // showPrimaryBadge gets the final say.
        if (model.enabled) {
            more.setVisible()
            badgePrimary.setVisible()
        } else {
            more.setVisible()
            badgePrimary.setGone()
        }

        model.showPrimaryBadge(badgePrimary)
        // Disabled rows are marked non-clickable, though the select listener is still attached.
        // Set after the listener, which makes the view clickable, so the enabled flag has the
        // last word.
        layout.setOnClick { listener?.invoke(PaymentMethodSelectAction(model)) }
        layout.isClickable = model.enabled
    }
}
