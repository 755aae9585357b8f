/*
 * Closed set of bank-account lookup states, so a `when` over it needs no else branch.
 */
package com.brarilia.brarilia.payment.viewmodel.state

import com.brarilia.brarilia.payment.adapter.model.PaymentMethodItemModel

sealed class BankAccountsState {
    object Loading : BankAccountsState()
    /**
     * hideLoading defaults to true in every case except Loading, which has no such field.
     */
    class Found(
        val accounts: List<PaymentMethodItemModel.BankAccount>,
        val hideLoading: Boolean = true
    ) : BankAccountsState()
    class Undefined(val hideLoading: Boolean = true) : BankAccountsState()
    class Failure(
        val message: String,
        val hideLoading: Boolean = true
    ) : BankAccountsState()
}
