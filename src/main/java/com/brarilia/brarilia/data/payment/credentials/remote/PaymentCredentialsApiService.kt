/*
 * Declares Retrofit endpoints for payment credentials. Each call takes its Authorization header
 * value from the caller and returns the raw JsonObject response, leaving status checks and parsing
 * to the caller.
 */
package com.brarilia.brarilia.data.payment.credentials.remote

import com.google.gson.JsonObject
import com.brarilia.brarilia.data.truckstops.datasource.remote.StripeMetadata
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface PaymentCredentialsApiService {

  @POST("v1/ephemeral_key")
  suspend fun getPlaidEphemeralKey(
    @Header("Authorization") authorization: String,
    @Body apiMetadata: StripeMetadata
  ): Response<JsonObject>

  @POST("v1/plaid/link_token?coverage_boundary=same_day_micro_deposits")
  suspend fun generatePlaidLinkToken(
    @Header("Authorization") authorization: String,
    @Header("android_env") androidEnv: String
  ): Response<JsonObject>

  /**
   * This overload of the same endpoint also sends a JSON body. The query string is fixed in the
   * path, so both variants send the same coverage_boundary value.
   */
  @POST("v1/plaid/link_token?coverage_boundary=same_day_micro_deposits")
  suspend fun generatePlaidLinkToken(
    @Header("Authorization") authorization: String,
    @Header("android_env") androidEnv: String,
    @Body params: HashMap<String, Any>,
  ): Response<JsonObject>

}
