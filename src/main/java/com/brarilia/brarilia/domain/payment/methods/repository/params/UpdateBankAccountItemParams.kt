/*
 * Inputs for updating a linked bank account item; verificationStatus may be null.
 */
package com.brarilia.brarilia.domain.payment.methods.repository.params

data class UpdateBankAccountItemParams(
    val id: String,
    val verificationStatus: String?
)
