/*
 * Asks the user whether to make a payment method primary, with the method passed in the fragment
 * arguments under ARG_PAYMENT_METHOD. The base dialog supplies the layout and calls the text,
 * icon, cancel and confirm hooks overridden here. Both button handlers dismiss the dialog and hand
 * the method to the listener, each through a different callback.
 */
package com.brarilia.brarilia.payment.fragment

import com.brarilia.brarilia.R
import com.brarilia.brarilia.base.dialog.ConfirmationModalDialogFragment
import com.brarilia.brarilia.payment.model.PaymentMethodUiModel

class PrimaryPaymentMethodDialog : ConfirmationModalDialogFragment() {

    companion object {

        private const val ARG_PAYMENT_METHOD = "payment_method"
    }

    var listener: PaymentMethodListener? = null

    /**
     * Unlike onConfirm, this dismisses only when the argument is present, and it notifies the
     * listener after dismissing.
     */
    override fun onCancel() {
        val paymentMethod = arguments?.getParcelable<PaymentMethodUiModel>(ARG_PAYMENT_METHOD)
        paymentMethod?.let {
            dismiss()
            listener?.onMethodSelected(it)
        }
    }

    override fun cancelText() = getString(R.string.action_not_right_now)

    override fun confirmText() = getString(R.string.action_yes)

    override fun descriptionText(): String {
        // Builds an upper-cased bank or brand label joined by a hyphen to last4 or number: for
        // example, bank name "Acme" with last4 "4242" gives "ACME-4242". The label stays null if
        // the argument is missing.
        var paymentMethodName: String? = null

        arguments?.getParcelable<PaymentMethodUiModel>(ARG_PAYMENT_METHOD)?.let {
            when (it) {
                is PaymentMethodUiModel.BankAccount -> {
                    paymentMethodName = "${it.bankName.uppercase()}-${it.last4}"
                }
                is PaymentMethodUiModel.Card -> {
                    paymentMethodName = "${getString(it.brand.getMembershipName()).uppercase()}-${it.number}"
                }
                is PaymentMethodUiModel.GooglePay -> {
                    paymentMethodName = getString(com.brarilia.brarilia.common.R.string.title_google_pay)
                }

                is PaymentMethodUiModel.BrariliaCash -> {
                    paymentMethodName = it.displayName
                }

                else -> {
                    paymentMethodName = ""
                }
            }
        }

        return getString(R.string.description_primary_payment_method, paymentMethodName)
    }

    override fun iconResId() = R.drawable.ic_blue_star

    override fun titleText() = getString(R.string.title_make_primary)

    override fun onConfirm() {
        dismiss()
        val paymentMethod = arguments?.getParcelable<PaymentMethodUiModel>(ARG_PAYMENT_METHOD)
        paymentMethod?.let {
            listener?.onMethodRemoved(it)
        }
    }
}
