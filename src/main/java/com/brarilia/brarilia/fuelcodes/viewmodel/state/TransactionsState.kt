/*
 * Only Success carries the transaction list. Empty is a separate state, so a when branch treats it
 * apart from a Success list. The fully qualified parent names resolve to this same sealed class.
 */
package com.brarilia.brarilia.fuelcodes.viewmodel.state

import com.brarilia.brarilia.checkout.model.TransactionUiModel

sealed class TransactionsState {
    object Loading : com.brarilia.brarilia.fuelcodes.viewmodel.state.TransactionsState()
    object Empty : com.brarilia.brarilia.fuelcodes.viewmodel.state.TransactionsState()
    class Success(val transactions: List<TransactionUiModel>)
        : com.brarilia.brarilia.fuelcodes.viewmodel.state.TransactionsState()
    object Failure : com.brarilia.brarilia.fuelcodes.viewmodel.state.TransactionsState()
}
