/*
 * Shows a confirmation summary for a funds transfer, built from the arguments set by newInstance,
 * and passes the user's choice to listener. When adding funds, only the amount appears in the
 * text. Otherwise the text shows the amount, the bank name and the account's last digits. Cancel
 * calls onTransferFundsCancelled and Confirm calls onTransferFundsConfirmed.
 */
package com.brarilia.brarilia.payment.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.brarilia.brarilia.R
import com.brarilia.brarilia.base.fragment.BaseFragment
import com.brarilia.brarilia.databinding.FragmentCashOutConfirmationBinding
import com.brarilia.brarilia.extensions.setRoundedContainerBackground
import com.brarilia.brarilia.extensions.widget.setSpannableText
import com.brarilia.brarilia.extensions.widget.setThrottledClick

/**
 * CashOutConfirmationFragment shows amount, backing account details, and confirmation button for the create transfer operation.
 */
class CashOutConfirmationFragment : BaseFragment() {

    /**
     * Nullable, so a button tap does nothing when no listener is set.
     */
    var listener: TransferFundsHost? = null

    private var viewBinding: FragmentCashOutConfirmationBinding by com.facebook.appevents.codeless.i.i0(this)

    companion object {

        // These bundle keys are shared: newInstance writes with them and onViewCreated reads with
        // them.
        private const val ADD_FUNDS = "add_funds"
        private const val AMOUNT = "amount"
        private const val BANK_NAME = "bank_name"
        private const val LAST_DIGITS = "last_digits"

        // All four values are stored as fragment arguments, and onViewCreated reads them back to
        // build the description.
        fun newInstance(
            amount: String,
            bankName: String,
            lastDigits: String,
            isAddFunds: Boolean,
        ): CashOutConfirmationFragment =
            CashOutConfirmationFragment().apply {
                arguments =
                    bundleOf(
                        AMOUNT to amount,
                        BANK_NAME to bankName,
                        LAST_DIGITS to lastDigits,
                        ADD_FUNDS to isAddFunds
                    )
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        viewBinding = FragmentCashOutConfirmationBinding.inflate(inflater, container, false)
        setRoundedContainerBackground()
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewBinding.textDescription) {
            // If the arguments bundle or the ADD_FUNDS key is missing, this reads as false, so the
            // fragment takes the transfer branch.
            if (arguments?.getBoolean(ADD_FUNDS) == true) {
                // getString here is the fragment's resource lookup. The formatted text and the
                // same amount are passed to setSpannableText on textDescription.
                getString(
                    R.string.title_confirm_details_add_funds,
                    arguments?.getString(AMOUNT)
                ).also { description ->
                    setSpannableText(description, arguments?.getString(AMOUNT))
                }
            } else {
                // The three format arguments are in the order amount, bank name, last digits, and
                // setSpannableText receives the same three values in that order.
                getString(
                    R.string.title_confirm_details,
                    arguments?.getString(AMOUNT),
                    arguments?.getString(BANK_NAME),
                    arguments?.getString(LAST_DIGITS)
                ).also { description ->
                    setSpannableText(
                        description,
                        arguments?.getString(AMOUNT),
                        arguments?.getString(BANK_NAME),
                        arguments?.getString(LAST_DIGITS)
                    )
                }
            }
        }

        with(viewBinding) {
            buttonCancel.setThrottledClick { listener?.onTransferFundsCancelled() }
            buttonConfirm.setThrottledClick { listener?.onTransferFundsConfirmed() }
        }
    }
}
