/*
 * Inputs for a cash-out, carried through CashOutAccountUseCase to the repository.
 */
package com.brarilia.brarilia.domain.payment.methods.usecase

data class CashOutParams(
    val accountId: String,
    val destinationAccountId: String,
    val amount: Double,
    val isWireTransfer: Boolean
) {
    /**
     * Computed on each read: isWireTransfer true gives "wire", false gives "ach".
     */
    val transferType: String
        get() = if (isWireTransfer) "wire" else "ach"
}
