/*
 * Row items for PaymentMethodsAdapter; each subclass wraps one UI model and decides its row's view
 * type.
 */
package com.brarilia.brarilia.checkout.adapter.model

import com.brarilia.brarilia.payment.model.PaymentMethodUiModel

sealed class PaymentMethodModel {

    class CreditCard(val card: PaymentMethodUiModel.Card) : PaymentMethodModel()

    class BankAccount(val account: PaymentMethodUiModel.BankAccount) : PaymentMethodModel()
}
