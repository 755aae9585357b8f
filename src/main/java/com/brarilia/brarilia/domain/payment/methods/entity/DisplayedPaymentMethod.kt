/*
 * Holds the fields shown for one payment method, plus an optional mobile wallet tag that defaults
 * to none.
 */
package com.brarilia.brarilia.domain.payment.methods.entity

data class DisplayedPaymentMethod(
  val role: String,
  val name: String,
  val type: String,
  val last4: String,
  val accessRole: AccessRole?,
  val mobileWallet: MobileWallet? = null,
) {
  enum class MobileWallet { GOOGLE_PAY, APPLE_PAY }

  /**
   * False when mobileWallet is null or APPLE_PAY.
   */
  val isGooglePay: Boolean
    get() = mobileWallet == MobileWallet.GOOGLE_PAY
}
