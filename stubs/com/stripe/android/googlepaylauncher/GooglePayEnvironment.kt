// Stand-in for Stripe's GooglePayEnvironment (com.stripe:stripe-android, not served), with the
// play-services-wallet environment each names.
package com.stripe.android.googlepaylauncher

import com.google.android.gms.wallet.WalletConstants

enum class GooglePayEnvironment(val value: Int) {
    Production(WalletConstants.ENVIRONMENT_PRODUCTION),
    Test(WalletConstants.ENVIRONMENT_TEST),
}
