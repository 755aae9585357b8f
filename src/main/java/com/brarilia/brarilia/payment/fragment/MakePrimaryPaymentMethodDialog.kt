/*
 * Asks the user to confirm making one payment method primary, reading that method from the
 * "payment_method" fragment argument. The base ConfirmationDialog takes its title, description,
 * icon and button labels from the overrides here, and the confirm and cancel callbacks hand the
 * same argument back to the optional listener.
 */
package com.brarilia.brarilia.payment.fragment

import com.brarilia.brarilia.R
import com.brarilia.brarilia.base.dialog.ConfirmationDialog
import com.brarilia.brarilia.payment.model.PaymentMethodUiModel

class MakePrimaryPaymentMethodDialog : ConfirmationDialog() {

    var listener: MakePrimaryPaymentMethodListener? = null

    override fun getTitleText(): String {
        return getString(R.string.title_make_primary)
    }

    override fun getDescriptionText(): String {
        val descResId = R.string.description_primary_payment_method
        val paymentType: PaymentMethodUiModel? = arguments?.getParcelable("payment_method")
        // Builds a short label for each subtype: a card whose display name is Visa and whose last4
        // is 4242 gives VISA-4242. Other subtypes give an empty string, and a missing argument
        // leaves description null.
        val description = paymentType?.let {
            when (it) {
                is PaymentMethodUiModel.Card -> "${getString(it.cardType.displayNameResId).uppercase()}-${it.last4}"
                is PaymentMethodUiModel.BankAccount -> "${it.getAccountType().uppercase()}-${it.last4}"
                is PaymentMethodUiModel.BrariliaCash -> it.type.displayName
                is PaymentMethodUiModel.GooglePay -> getString(com.brarilia.brarilia.common.R.string.title_google_pay)
                else -> ""
            }
        }
        return getString(descResId, description)
    }

    override fun getIconResId(): Int {
        return R.drawable.ic_blue_star
    }

    override fun getConfirmText(): String {
        return getString(R.string.action_yes)
    }

    override fun getCancelText(): String {
        return getString(R.string.action_not_right_now)
    }

    override fun onConfirmClicked() {
        dismiss()
        val paymentMethod: PaymentMethodUiModel = arguments?.getParcelable("payment_method") ?: return
        listener?.onConfirm(paymentMethod)
    }

    override fun onCancelClicked() {
        // Unlike confirm, a missing argument returns here before dismiss, so the dialog stays
        // open.
        val paymentMethod: PaymentMethodUiModel = arguments?.getParcelable("payment_method") ?: return
        dismiss()
        listener?.onCancel(paymentMethod)
    }

    companion object
}
