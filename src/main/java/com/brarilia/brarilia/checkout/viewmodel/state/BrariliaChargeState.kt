/*
 * Closed set of charge outcomes; an exhaustive when over it must handle all five cases.
 */
package com.brarilia.brarilia.checkout.viewmodel.state

import com.brarilia.brarilia.checkout.model.TransactionUiModel

sealed class BrariliaChargeState {

    object Loading : BrariliaChargeState()
    class Success(val transaction: TransactionUiModel) : BrariliaChargeState()

    /**
     * The message defaults to null, so readers must allow for missing text.
     */
    class Error(val message: String? = null) : BrariliaChargeState()
    object NoConnectivity : BrariliaChargeState()
    object NoPaymentMethod : BrariliaChargeState()
}
