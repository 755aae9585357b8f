/*
 * Declares the payment-methods HTTP endpoints for Retrofit. They cover payment-method lists,
 * Stripe attach, detach and compatibility checks, statements, linked Plaid items, transfers and
 * cashouts, card and routing details, auto-pay and manual payments. Every call is a suspend
 * function returning a Retrofit Response, so an HTTP error status comes back as a value rather
 * than as an exception.
 */
package com.brarilia.brarilia.data.payment.methods.remote

import com.google.gson.JsonObject
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import java.util.HashMap

interface PaymentMethodsApi {

    /**
     * The context value selects which list the server returns. The callers send "wallet" or
     * "checkout".
     */
    @GET("v3/payment_methods")
    suspend fun getAll(
        @Query("context") context: String
    ): Response<JsonObject>

    /**
     * A null page or per_page is dropped from the query. Both path values must be non-null for
     * Retrofit to build the URL.
     */
    @GET("v1/carriers/{carrierId}/accounts/{fundingAccountCode}/activities")
    suspend fun getMsaActivity(
        @Path("carrierId") carrierId: String?,
        @Path("fundingAccountCode") fundingAccountCode: String?,
        @Query("page") page: Int?,
        @Query("per_page") perPage: Int?
    ): Response<JsonObject>

    @GET("v1/payment_methods/{id}")
    suspend fun get(
        @Path("id") id: String
    ): Response<JsonObject>

    @POST("v4/stripe/payment_methods/attach")
    suspend fun attachStripePaymentMethod(
        @Query("id") id: String
    ): Response<JsonObject>

    @POST("v4/stripe/payment_methods/detach")
    suspend fun detachStripePaymentMethod(
        @Query("id") id: String
    ): Response<JsonObject>

    @GET("v4/stripe/payment_methods/verify_reservation_compatibility")
    suspend fun verifyPaymentMethodCompatibility(
        @Query("id") id: String
    ): Response<JsonObject>

    @GET("v1/statements")
    suspend fun getStatements(
        @Query("account_type") accountType: String
    ): Response<JsonObject>

    /**
     * Returns the raw body rather than JSON, and the .html suffix is part of the path.
     */
    @GET("v1/statements/{statementId}.html")
    suspend fun downloadStatement(
        @Path("statementId") statementId: Int
    ): Response<ResponseBody>

    @GET("v1/external_bank_accounts")
    suspend fun getExternalBankAccounts(): Response<JsonObject>

    @POST("v1/plaid/items")
    suspend fun savePlaidItem(
        @Body params: HashMap<String, Any?>
    ): Response<JsonObject>

    /**
     * The body map is serialised as the request JSON. The shown callers nest the changed fields
     * under an "item" key.
     */
    @PUT("v1/plaid/items/{id}")
    suspend fun updatePlaidItem(
        @Path("id") id: String,
        @Body params: HashMap<String, Any>
    ): Response<JsonObject>

    @DELETE("v1/plaid/items/{id}")
    suspend fun deletePlaidItem(
        @Path("id") id: String
    ): Response<JsonObject>

    /**
     * direction and transfer_type default to "incoming" and "ach" when the caller leaves them out.
     */
    @POST("v1/accounts/{account_id}/transfers")
    suspend fun addFundsFromAccount(
        @Path("account_id") accountId: String,
        @Query("external_account_id") destinationAccountId: String,
        @Query("amount") amount: Double,
        @Query("direction") direction: String = "incoming",
        @Query("transfer_type") transferType: String = "ach"
    ): Response<JsonObject>

    @GET("v1/accounts")
    suspend fun getCarrierAccount(): Response<JsonObject>

    /**
     * Only direction has a default, "outgoing". transfer_type must always be supplied.
     */
    @POST("v1/accounts/{account_id}/cashouts")
    suspend fun cashOutAccount(
        @Path("account_id") accountId: String,
        @Query("external_account_id") destinationAccountId: String,
        @Query("amount") amount: Double,
        @Query("direction") direction: String = "outgoing",
        @Query("transfer_type") transferType: String
    ): Response<JsonObject>

    @GET("v1/carriers/{carrierId}/card_information")
    suspend fun getCardInformation(
        @Path("carrierId") carrierId: String
    ): Response<JsonObject>

    @GET("v1/carriers/{carrierId}/routing_information")
    suspend fun getAccountRoutingInfo(
        @Path("carrierId") carrierId: String
    ): Response<JsonObject>

    /**
     * POST on this path enables auto-pay, and DELETE on the same path below disables it.
     */
    @POST("v1/accounts/{account_id}/auto_pay")
    suspend fun enableAutoPay(
        @Path("account_id") accountId: String
    ): Response<JsonObject>

    @DELETE("v1/accounts/{account_id}/auto_pay")
    suspend fun disableAutoPay(
        @Path("account_id") accountId: String
    ): Response<JsonObject>

    @POST("v1/accounts/{account_id}/manual_payments")
    suspend fun makePayment(
        @Path("account_id") accountId: String
    ): Response<JsonObject>

}
