/*
 * Builds the JSON request that asks Google Pay whether the user can pay by card, allowing the
 * listed networks and both authentication methods, without a billing address.
 */
package com.brarilia.brarilia.data.payment.methods

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object GooglePayUtils {
    private val baseRequest = JSONObject().put("apiVersion", 2).put("apiVersionMinor", 0)
    private val allowedCardNetworks = JSONArray(listOf(
         "AMEX", "DISCOVER", "INTERAC", "JCB", "MASTERCARD", "VISA"
    ))

    private val allowedCardAuthMethods = JSONArray(listOf(
        "PAN_ONLY",
        "CRYPTOGRAM_3DS"
    ))

    private fun baseCardPaymentMethod(): JSONObject {
        return JSONObject().put("type", "CARD")
            .put("parameters", JSONObject()
                .put("allowedAuthMethods", allowedCardAuthMethods)
                .put("allowedCardNetworks", allowedCardNetworks)
                .put("billingAddressRequired", false)
            )
    }

    fun isReadyToPayRequest(): JSONObject {
        return try {
            // JSONObject.put changes baseRequest in place and returns it, so every call fills in
            // and returns the same shared instance.
            baseRequest
                .put("existingPaymentMethodRequired", true)
                .put("allowedPaymentMethods", JSONArray().put(baseCardPaymentMethod()))
        } catch (e: JSONException) {
            // A JSONException is rethrown as a plain Exception that keeps the original as its
            // cause.
            throw Exception("Something went wrong when setting up readyToPay() request", e)
        }
    }
}
