package com.brarilia.brarilia.checkout.adapter.model

import com.brarilia.brarilia.payment.model.PaymentMethodUIModel

/**
 * Row wrapper for the adapter. Each subclass maps to exactly one view type.
 */
sealed class PaymentMethodModel {

    class CreditCard(val card: PaymentMethodUIModel.CreditCard) : PaymentMethodModel()

    class BankAccount(val account: PaymentMethodUIModel.BankAccount) : PaymentMethodModel()
}
