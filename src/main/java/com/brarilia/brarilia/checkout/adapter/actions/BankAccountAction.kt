/*
 * Action that carries a bank account payment method, typed as BankAccount.
 */
package com.brarilia.brarilia.checkout.adapter.actions

import com.brarilia.brarilia.payment.model.PaymentMethodUiModel

class BankAccountAction(val account: PaymentMethodUiModel.BankAccount) : CheckoutAction()
