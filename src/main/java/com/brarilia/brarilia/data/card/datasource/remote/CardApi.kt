/*
 * Retrofit declarations for the card endpoints. A {id} in a path is filled from the id argument.
 * Every call returns the raw Response<JsonObject>, so the mappers in the data source read the
 * status and the body.
 */
package com.brarilia.brarilia.data.card.datasource.remote

import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface CardApi {

    @POST("v2/cards/{id}/lock")
    suspend fun disableCard(@Path("id") id: Int): Response<JsonObject>

    @POST("v2/cards/{id}/unlock")
    suspend fun enableCard(@Path("id") id: Int): Response<JsonObject>

    @GET("v2/cards/{id}/pin_request_widget")
    suspend fun getPinChangeWidgetUrl(@Path("id") id: Int): Response<JsonObject>

    @GET("v2/cards/{id}/activation_widget")
    suspend fun getActivationWidgetUrl(@Path("id") id: Int): Response<JsonObject>


    @POST("v2/cards/{id}/lock_purchases")
    suspend fun reLockPurchases(@Path("id") id: Int): Response<JsonObject>

    @POST("v2/cards/{id}/activate")
    suspend fun activateCard(@Path("id") id: Int,
                             @Body params: HashMap<String, Any>): Response<JsonObject>

    /**
     * This path has no id, so the card is identified only by keys inside the body.
     */
    @POST("v1/card_purchase_lock_verifications")
    suspend fun createPurchaseLockVerification(@Body params: HashMap<String, Any?>): Response<JsonObject>
}
