/*
 * Runs when a button on RemoveBankAccountWarningDialog is pressed. Action 0 deletes the bank
 * account whose id is in the dialog's arguments, through the listener activity's view model, and
 * then dismisses. Any other action only dismisses.
 */
package com.brarilia.brarilia.payment.fragment

import com.brarilia.brarilia.payment.PaymentManagerActivity
import com.brarilia.brarilia.payment.viewmodel.deleteBankAccount

class BankAccountDeleteAction(
    val fragment: RemoveBankAccountWarningDialog,
    val action: Int
) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> {
                val listener = fragment.listener
                if (listener != null) {
                    val bankAccountId = fragment.arguments?.getString("bank_account_id")
                    // A non-null listener must be a PaymentManagerActivity, or this cast throws.
                    val activity = listener as PaymentManagerActivity
                    // A missing or blank id skips the delete, but the dialog is still dismissed.
                    if (!bankAccountId.isNullOrBlank()) {
                        activity.viewModel.deleteBankAccount(bankAccountId)
                    }
                }
                fragment.dismiss()
            }
            else -> fragment.dismiss()
        }
    }
}
