/*
 * Describes one activity entry, keeping the date and amount as text.
 */
package com.brarilia.brarilia.domain.payment.methods.entity

private const val STATUS_PENDING = "PENDING"

data class MsaActivityEntity(
  val id: String,
  val description: String?,
  val date: String,
  val amount: String,
  val status: String,
) {
  /**
   * The match is exact and case-sensitive, so "pending" yields false.
   */
  val isPending: Boolean get() = status == STATUS_PENDING
}
