// Stand-in for Stripe's card wallets (com.stripe:stripe-android, not served): how a card payment
// method was added, e.g. through Google Pay.
package com.stripe.android.model.wallets

sealed class Wallet {
    data class GooglePayWallet(val dynamicLast4: String?) : Wallet()
}
