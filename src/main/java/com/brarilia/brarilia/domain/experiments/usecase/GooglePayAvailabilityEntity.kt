/*
 * Combines payment state with the user's experiment variant to answer one eligibility question.
 */
package com.brarilia.brarilia.domain.experiments.usecase

data class GooglePayAvailabilityEntity(
  val isPrimaryPayment: Boolean,
  val hasOptedIn: Boolean,
  val experimentVariant: GooglePayUXVariant,
  private val isNewPurchaser: Boolean
) {

  /**
   * True only under VARIANT_1 for a purchaser who has opted in, is not new, and whose payment is
   * not primary.
   */
  fun isFirstPaymentForExistingPurchasers(): Boolean =
    experimentVariant == GooglePayUXVariant.VARIANT_1 &&
      hasOptedIn &&
      !isPrimaryPayment &&
      !isNewPurchaser
}
