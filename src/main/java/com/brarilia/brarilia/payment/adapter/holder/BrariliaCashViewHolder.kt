/*
 * Fills the shared card layout for a Brarilia Cash method from its UI model. bindItem casts the
 * adapter's item and forwards to bindBrariliaCash, which sets the icon, name and balance, hides
 * the card-number views and passes the model back through actionsListener on tap; the enabled flag
 * decides the badge default and whether the row takes taps.
 */
package com.brarilia.brarilia.payment.adapter.holder

import com.brarilia.brarilia.R
import com.brarilia.brarilia.databinding.CardWrapperBinding
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.payment.model.PaymentMethodUiModel
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

/**
 * Binds the Brarilia Cash row inside the card wrapper, showing the account balance in place of card
 * digits and dots.
 */
class BrariliaCashViewHolder(val binding: CardWrapperBinding) :
    BindableViewHolder(binding.root) {

    override fun bindItem(item: Any?, actionsListener: ((Any?) -> Unit)?) {
        // The cast is unchecked. Any item other than PaymentMethodUiModel.BrariliaCash throws
        // ClassCastException.
        bindBrariliaCash(item as PaymentMethodUiModel.BrariliaCash) { actionsListener?.invoke(it) }
    }

    fun bindBrariliaCash(
        paymentMethodUiModel: PaymentMethodUiModel.BrariliaCash,
        actionsListener: (Any) -> Unit
    ) = with(binding.cardDetails) {
        imageCreditCard.setImageResource(paymentMethodUiModel.iconRes)
        textBrand.text = paymentMethodUiModel.displayName
        textPaymentType.setText(R.string.title_brarilia_account)
        val availableBalance = paymentMethodUiModel.entity.availableBalance
        // A null balance shows "--"; otherwise US currency formatting adds the dollar sign,
        // grouping and two decimals, so 1234.5 becomes "$1,234.50".
        textBalance.text = if (availableBalance != null) {
            // US-locale decimal format for the available balance
            val locale = Locale.US
            val format = NumberFormat.getCurrencyInstance(locale) as DecimalFormat
            format.isParseBigDecimal = true
            format.format(availableBalance)
        } else {
            "--"
        }
        textBalance.setVisible()
        textEndDigits.setGone()
        sectionDots.root.setGone()
        paymentMethodUiModel.showFeeLabel(
            textFee
        )
        if (paymentMethodUiModel.enabled) {
            imageMore.setVisible()
            badgePrimary.setVisible()
        } else {
            imageMore.setVisible()
            badgePrimary.setGone()
        }

        // Runs after the enabled branch, so any visibility it sets on badgePrimary overrides that
        // default.
        paymentMethodUiModel.showPrimaryBadge(badgePrimary)

        binding.cardDetails.root.setThrottledClick {
            actionsListener(paymentMethodUiModel)
        }
        // Set after the click handler is attached, so a disabled row stays unclickable and its
        // taps never reach actionsListener.
        root.isClickable = paymentMethodUiModel.enabled
    }
}
