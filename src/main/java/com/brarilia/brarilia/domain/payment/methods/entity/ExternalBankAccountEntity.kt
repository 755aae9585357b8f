/*
 * Describes an external bank account; wire support is false unless set.
 */
package com.brarilia.brarilia.domain.payment.methods.entity

data class ExternalBankAccountEntity(
  val id: String,
  val type: PaymentMethodType?,
  val last4: String,
  val displayName: String,
  val supportsWireTransfer: Boolean = false,
)
