// Stand-in for Stripe's CardBrand (com.stripe:stripe-android, not served): the card networks and the
// codes Stripe names them by.
package com.stripe.android.model

enum class CardBrand(val code: String) {
    AmericanExpress("amex"),
    Discover("discover"),
    JCB("jcb"),
    DinersClub("diners"),
    Visa("visa"),
    MasterCard("mastercard"),
    UnionPay("unionpay"),
    Unknown("unknown");

    companion object {
        @JvmStatic
        fun fromCode(code: String?): CardBrand = entries.firstOrNull { it.code == code } ?: Unknown
    }
}
