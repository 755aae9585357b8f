package com.brarilia.brarilia.payment.viewsection

import com.brarilia.brarilia.payment.fragment.PaymentMethodCallbacks
import com.brarilia.brarilia.payment.model.PaymentMethodUiModel
import com.brarilia.brarilia.payment.model.SaveOption

internal class BankAccountCallbacks(private val section: PaymentSectionList) : PaymentMethodCallbacks {

    override fun onMethodSelected(model: PaymentMethodUiModel) {
        section.activity.apply {
            // Set before the verify call, so the source is already in place when that request
            // runs.
            verifyAccountSource = SaveOption

            // An account with no bankAccountId skips verification without any message.
            model.entity.bankAccountId?.let {
                viewModel().verifyBankAccount(it)
            }
        }
    }

    override fun onMethodDeleted(model: PaymentMethodUiModel) {
        section.showMakePrimaryDialog(model)
    }

    override fun onMethodDismissed(model: PaymentMethodUiModel) {
        section.activity.removeBankAccount(model.entity.bankAccountId)
    }
}
