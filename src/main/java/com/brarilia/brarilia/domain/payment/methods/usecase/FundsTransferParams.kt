/*
 * Carries a transfer's source account, destination account and amount as one value.
 */
package com.brarilia.brarilia.domain.payment.methods.usecase

data class FundsTransferParams(
    val accountId: String,
    val destinationAccountId: String,
    val amount: Double
)
