/*
 * List item for a bank account that keeps the account typed as BankAccount.
 */
package com.brarilia.brarilia.checkout.adapter.model

import com.brarilia.brarilia.payment.model.PaymentMethodUiModel

class BankAccountItem(val account: PaymentMethodUiModel.BankAccount) : PaymentMethodItem(account)
