// Stand-in for Google Pay's entry point in play-services-wallet (com.google.android.gms:play-services-wallet,
// which no registry serves): the options and the payments client the app asks for.
package com.google.android.gms.wallet

import android.content.Context

object Wallet {

    class WalletOptions private constructor(val environment: Int) {
        class Builder {
            private var environment = WalletConstants.ENVIRONMENT_TEST

            fun setEnvironment(environment: Int): Builder = apply { this.environment = environment }

            fun build(): WalletOptions = WalletOptions(environment)
        }
    }

    @JvmStatic
    fun getPaymentsClient(context: Context, options: WalletOptions): PaymentsClient =
        PaymentsClient(context.applicationContext, options)
}
