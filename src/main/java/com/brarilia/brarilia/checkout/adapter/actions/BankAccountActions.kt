/*
 * Events passed to the bank account row callback; its only case, Selected, carries the account's
 * UI model, not the row model.
 */
package com.brarilia.brarilia.checkout.adapter.actions

import com.brarilia.brarilia.base.Action
import com.brarilia.brarilia.checkout.adapter.model.PaymentMethodModel
import com.brarilia.brarilia.payment.model.PaymentMethodUiModel

sealed class BankAccountActions : Action<PaymentMethodModel.BankAccount> {

    class Selected(val account: PaymentMethodUiModel.BankAccount) : BankAccountActions()
}
