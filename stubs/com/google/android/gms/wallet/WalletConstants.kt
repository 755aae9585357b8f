// Stand-in for play-services-wallet's constants (not served): the Google Pay environments.
package com.google.android.gms.wallet

object WalletConstants {
    const val ENVIRONMENT_PRODUCTION: Int = 1
    const val ENVIRONMENT_TEST: Int = 3
}
