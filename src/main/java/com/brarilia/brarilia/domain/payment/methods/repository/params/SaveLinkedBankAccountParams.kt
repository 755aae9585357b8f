/*
 * Inputs for saving a linked bank account; publicToken and accountId are required, the rest
 * default.
 */
package com.brarilia.brarilia.domain.payment.methods.repository.params

data class SaveLinkedBankAccountParams(
    val publicToken: String,
    val accountId: String,
    val setDefaultPaymentMethod: Boolean = false,
    val verificationStatus: String? = null
)
