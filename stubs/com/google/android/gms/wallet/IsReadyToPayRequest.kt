// Stand-in for play-services-wallet's IsReadyToPayRequest (not served): the readiness request, made
// from the Google Pay API's JSON.
package com.google.android.gms.wallet

import org.json.JSONObject

class IsReadyToPayRequest private constructor(val json: String) {

    fun toJson(): String = json

    companion object {
        /** Fails on text that isn't a JSON object, as the SDK does. */
        @JvmStatic
        fun fromJson(isReadyToPayRequestJson: String): IsReadyToPayRequest =
            IsReadyToPayRequest(JSONObject(isReadyToPayRequestJson).toString())
    }
}
