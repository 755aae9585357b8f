package com.brarilia.brarilia.payment.viewsection

import com.brarilia.brarilia.payment.viewmodel.deleteBankAccount

import com.brarilia.brarilia.payment.fragment.PaymentMethodCallbacks
import com.brarilia.brarilia.payment.model.PaymentMethodUiModel

internal class BankAccountCallbacks(private val section: PaymentSectionList) : PaymentMethodCallbacks {

    override fun onMethodSelected(model: PaymentMethodUiModel) {
        // Verifying goes through the bank's sign-in for this account; an account with no
        // bankAccountId skips verification without any message.
        model.entity.bankAccountId?.let { section.activity.editBankAccount(it) }
    }

    override fun onMethodDeleted(model: PaymentMethodUiModel) {
        section.showMakePrimaryDialog(model)
    }

    override fun onMethodDismissed(model: PaymentMethodUiModel) {
        section.activity.viewModel.deleteBankAccount(model.entity.paymentMethodId)
    }
}
