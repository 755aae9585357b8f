/*
 * Outcomes of saving the primary payment method; Failure always carries a non-null message, and
 * Loading and Success carry none.
 */
package com.brarilia.brarilia.checkout.viewmodel.state

sealed class SavePrimaryPaymentMethodState {
    object Loading : SavePrimaryPaymentMethodState()
    object Success : SavePrimaryPaymentMethodState()
    class Failure(val message: String) : SavePrimaryPaymentMethodState()
}
