/*
 * Wraps payment methods as list items, either a credit card with an edit flag or a bank account,
 * and each answers isPrimary from its wrapped entity.
 */
package com.brarilia.brarilia.payment.adapter.model

import com.brarilia.brarilia.payment.model.PaymentMethodUiModel

sealed class PaymentMethodItemModel {
    class CreditCard(
        val card: PaymentMethodUiModel.Card,
        val canEdit: Boolean = true
    ) : PaymentMethodItemModel() {
        override fun isPrimary(): Boolean = card.entity.isPrimary
    }

    class BankAccount(
        val account: PaymentMethodUiModel.BankAccount,
    ) : PaymentMethodItemModel() {
        override fun isPrimary(): Boolean = account.entity.isPrimary
    }

    abstract fun isPrimary(): Boolean
}
