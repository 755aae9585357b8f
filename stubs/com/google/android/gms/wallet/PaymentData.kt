// Stand-in for play-services-wallet's PaymentData (not served): the Google Pay sheet's answer, as JSON.
package com.google.android.gms.wallet

class PaymentData(private val json: String) {
    fun toJson(): String = json
}
