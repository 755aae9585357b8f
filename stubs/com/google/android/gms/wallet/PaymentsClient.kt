// Stand-in for play-services-wallet's PaymentsClient (not served). With no Google Pay on the host it
// answers "not ready to pay" unless a test sets [readyToPay] first.
package com.google.android.gms.wallet

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.json.JSONObject

class PaymentsClient internal constructor(val context: Context, val options: Wallet.WalletOptions) {

    /** Ready only when a test has said so and the request asks about at least one payment method. */
    fun isReadyToPay(request: IsReadyToPayRequest): Task<Boolean> {
        val methods = JSONObject(request.json).optJSONArray("allowedPaymentMethods")
        return Tasks.forResult(readyToPay && methods != null && methods.length() > 0)
    }

    companion object {
        /** What the host's Google Pay answers; a test sets it. */
        @JvmStatic
        var readyToPay: Boolean = false
    }
}
