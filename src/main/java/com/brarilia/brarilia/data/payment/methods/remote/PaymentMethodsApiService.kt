/*
 * Declares Retrofit endpoints to create, read, list, update and delete Plaid items, plus reads of
 * payment methods. Each call takes the Authorization header from its caller and returns the raw
 * Response<JsonObject> without checking its status, leaving that and parsing to the caller.
 */
package com.brarilia.brarilia.data.payment.methods.remote

import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface PaymentMethodsApiService {
  @POST("v1/plaid/items")
  suspend fun saveItem(
    @Header("Authorization") authorization: String,
    @Body params: HashMap<String, Any>
  ): Response<JsonObject>

  @GET("v1/plaid/items/{id}")
  suspend fun getItem(
    @Header("Authorization") authorization: String,
    @Path("id") id: String
  ): Response<JsonObject>

  @GET("v1/plaid/items")
  suspend fun getItems(
    @Header("Authorization") authorization: String
  ): Response<JsonObject>

  /**
   * The {id} segment is filled from the id argument, which Retrofit URL-encodes. An update sends
   * its fields as a JSON body, as saveItem does.
   */
  @PUT("v1/plaid/items/{id}")
  suspend fun updateItem(
    @Header("Authorization") authorization: String,
    @Path("id") id: String,
    @Body params: HashMap<String, Any>
  ): Response<JsonObject>

  @DELETE("v1/plaid/items/{id}")
  suspend fun deleteItem(
    @Header("Authorization") authorization: String,
    @Path("id") id: String
  ): Response<JsonObject>

  @GET("v1/payment_methods/{id}")
  suspend fun get(
    @Header("Authorization") authorization: String,
    @Path("id") id: String
  ): Response<JsonObject>

  @GET("v1/payment_methods")
  suspend fun getAll(
    @Header("Authorization") authorization: String
  ): Response<JsonObject>

}
