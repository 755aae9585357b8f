/*
 * Carries whether a payment method is compatible, with an optional error text.
 */
package com.brarilia.brarilia.domain.payment.methods.entity

data class PaymentMethodCompatibilityEntity(
  val isCompatible: Boolean,
  val error: String?,
)
