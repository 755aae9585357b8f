// Stand-in for Stripe's PaymentMethod (com.stripe:stripe-android, not served): a saved way to pay, here
// a card. On a card, `a` is the R8 name of its checks, whose `a` is the postal code check.
package com.stripe.android.model

import com.stripe.android.model.wallets.Wallet

data class PaymentMethod(
    val id: String?,
    val type: Type?,
    val card: Card?,
) {
    enum class Type(val code: String) { Card("card") }

    data class Card(
        val brand: CardBrand,
        @JvmField val a: Checks?,
        val last4: String?,
        val funding: String?,
        val wallet: Wallet?,
    )

    /** The checks the card's issuer ran: "pass", "fail", "unavailable" or "unchecked". */
    data class Checks(@JvmField val a: String?)
}
