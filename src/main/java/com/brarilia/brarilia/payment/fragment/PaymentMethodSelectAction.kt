/*
 * Click handler for BankAccountSelectorFragment. Action 0 only dismisses. Any other action stores
 * the fragment's paymentMethod as the view model's selectedAccount, notifies the
 * TransferFundsActivity, and then dismisses.
 */
package com.brarilia.brarilia.payment.fragment

import com.brarilia.brarilia.domain.payment.methods.entity.ExternalBankAccountEntity
import com.brarilia.brarilia.payment.TransferFundsActivity

class PaymentMethodSelectAction(
    val fragment: BankAccountSelectorFragment,
    val action: Int = 0
) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> fragment.dismissAllowingStateLoss()
            else -> {
                val paymentMethod = fragment.paymentMethod
                if (paymentMethod != null) {
                    // A null last4 or displayName is stored as an empty string. With no
                    // paymentMethod, nothing is stored, but the sheet still closes.
                    fragment.viewModel.selectedAccount = ExternalBankAccountEntity(
                        paymentMethod.paymentMethodId,
                        paymentMethod.type,
                        paymentMethod.last4.orEmpty(),
                        paymentMethod.displayName.orEmpty()
                    )
                    val listener = fragment.viewModelFactory
                    // A non-null viewModelFactory must be a TransferFundsActivity, or this cast
                    // throws.
                    if (listener != null) {
                        (listener as TransferFundsActivity).onBankAccountSelected()
                    }
                }
                fragment.dismissAllowingStateLoss()
            }
        }
    }
}
