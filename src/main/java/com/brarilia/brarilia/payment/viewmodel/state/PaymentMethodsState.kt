/*
 * Closed set of states for listing saved payment methods, with separate empty and non-empty cases
 * for cards and bank accounts.
 */
package com.brarilia.brarilia.payment.viewmodel.state

import com.brarilia.brarilia.payment.adapter.model.PaymentMethodItemModel

sealed class PaymentMethodsState {
    object Loading : PaymentMethodsState()
    object EmptyCreditCards : PaymentMethodsState()
    object EmptyBankAccounts : PaymentMethodsState()
    class CreditCards(
        val cards: List<PaymentMethodItemModel.CreditCard>
    ) : PaymentMethodsState()
    class BankAccounts(
        val accounts: List<PaymentMethodItemModel.BankAccount>
    ) : PaymentMethodsState()
    /**
     * Finish and Failure hold no list, and only Failure carries a message.
     */
    object Finish : PaymentMethodsState()
    class Failure(val message: String) : PaymentMethodsState()
}
