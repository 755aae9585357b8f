/*
 * Retrofit endpoints for transactions. They read all transactions or only those needing sync, send
 * ids to update_sync, fetch the most recent transaction overall or per truck stop, and request a
 * report, a receipt or a charge. Every call returns the raw Response of a JsonObject, so callers
 * check the status and parse the body.
 */
package com.brarilia.brarilia.data.checkout.datasource.remote

import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface TransactionsApiService {
    @PUT("v1/transactions/update_sync")
    suspend fun sync(@Body ids: JsonObject): Response<JsonObject>

    @GET("v2/transactions?type=all")
    suspend fun getTransactions(): Response<JsonObject>

    @GET("v1/transactions?scope=need_sync")
    suspend fun getNeedSync(): Response<JsonObject>

    /**
     * This overload sends truck_stop_id as a query parameter on the same path as the unfiltered
     * call below it.
     */
    @GET("v1/transactions/most_recent")
    suspend fun getMostRecent(@Query("truck_stop_id") truckStopId: String): Response<JsonObject>

    @GET("v1/transactions/most_recent")
    suspend fun getMostRecent(): Response<JsonObject>

    @POST("v1/transactions/ifta")
    suspend fun generateFuelCodesReport(): Response<JsonObject>

    @POST("v2/transactions/{id}/receipt")
    suspend fun generateTransactionReceipt(@Path("id") id: String): Response<JsonObject>

    @POST("v2/charge")
    suspend fun manualBrariliaCharge(@Body transaction: HashMap<String, Any?>): Response<JsonObject>
}
