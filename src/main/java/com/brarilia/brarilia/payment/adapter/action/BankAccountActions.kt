/*
 * Defines the actions that can be raised for a bank-account item; each carries the account id
 * except SetPrimary, which carries the whole item, and Verify's same-day flag defaults to false.
 */
package com.brarilia.brarilia.payment.adapter.action

import com.brarilia.brarilia.base.Action
import com.brarilia.brarilia.payment.adapter.model.PaymentMethodItemModel

sealed class BankAccountActions : Action<PaymentMethodItemModel.BankAccount> {
    class Verify(
        val bankAccountId: String,
        val isSameDay: Boolean = false
    ) : BankAccountActions()

    class Retry(
        val bankAccountId: String
    ) : BankAccountActions()

    class Edit(
        val bankAccountId: String
    ) : BankAccountActions()

    class Reconnect(
        val bankAccountId: String
    ) : BankAccountActions()

    class SetPrimary(
        val card: PaymentMethodItemModel.BankAccount
    ) : BankAccountActions()
}
