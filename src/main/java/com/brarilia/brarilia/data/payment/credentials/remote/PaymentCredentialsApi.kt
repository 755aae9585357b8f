/*
 * Declares two Retrofit POST endpoints that return the raw Response<JsonObject>. The Plaid
 * link-token call takes the environment as the android_env header and a map body, while the Stripe
 * keys call sends nothing.
 */
package com.brarilia.brarilia.data.payment.credentials.remote

import com.google.gson.JsonObject

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface PaymentCredentialsApi {
    @POST("v1/plaid/link_token?coverage_boundary=same_day_micro_deposits")
    suspend fun generatePlaidLinkToken(
        @Header("android_env") androidEnv: String,
        @Body params: HashMap<String, Any>
    ): Response<JsonObject>

    @POST("v1/stripe_keys?on_session=1")
    suspend fun getStripePaymentCredentials(): Response<JsonObject>
}
