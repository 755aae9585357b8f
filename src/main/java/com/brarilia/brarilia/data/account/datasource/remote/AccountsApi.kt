/*
 * Declares the account HTTP endpoints for Retrofit. Every call suspends and returns the raw
 * Response with a Gson tree, so status checks and mapping to entities are left to the data source.
 * Bodies are typed models, free-form maps or form fields depending on the endpoint. A uid header
 * goes with user creation, login and guest saves.
 */
package com.brarilia.brarilia.data.account.datasource.remote

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.brarilia.brarilia.data.account.datasource.remote.model.DriverRequestDataModel
import com.brarilia.brarilia.domain.account.repository.params.UserLoginParams

import java.util.HashMap

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface AccountsApi {

  /**
   * uid is nullable, and Retrofit leaves out a header whose value is null.
   */
  @POST("v1/user")
  suspend fun createUser(
    @Header("uid") uid: String?,
    @Body driver: DriverRequestDataModel
  ): Response<JsonObject>

  /**
   * The map body lets callers send only the fields they change, and several data source methods
   * reuse this endpoint for partial updates.
   */
  @PUT("v1/user")
  suspend fun updateUser(
    @Body driver: HashMap<String, Any>
  ): Response<JsonObject>

  @POST("v1/authentication")
  suspend fun login(
    @Header("uid") uid: String?,
    @Body user: UserLoginParams
  ): Response<JsonObject>

  @POST("v1/user/verify")
  suspend fun verifyPhone(
    @Body driver: HashMap<String, Any>
  ): Response<JsonObject>

  @GET("v1/user")
  suspend fun getUserData(): Response<JsonObject>

  @POST("v1/authentication/refresh")
  suspend fun refresh(@Header("x-refresh-token") refreshToken: String): Response<JsonObject>

  /**
   * Returns JsonElement rather than JsonObject, so a reply that is not a JSON object can still be
   * read by its mapper.
   */
  @DELETE("v1/authentication")
  suspend fun logOut(): Response<JsonElement>

  @POST("v4/user/account_deletion_request")
  suspend fun deleteAccount(): Response<JsonObject>

  @PATCH("v1/user/update_password")
  suspend fun changePassword(
    @Body driver: HashMap<String, Any>
  ): Response<JsonObject>

  /**
   * Form-encoded, so the email goes as a form field rather than JSON.
   */
  @POST("v1/user/forgot_password")
  @FormUrlEncoded
  suspend fun forgotPassword(
    @Field("email") email: String
  ): Response<JsonObject>

  @POST("v1/user/reset_password")
  @FormUrlEncoded
  suspend fun resetPassword(
    @Field("token") token: String,
    @Field("password") password: String,
  ): Response<JsonObject>

  @GET("v2/drivers/spending_report")
  suspend fun getSpendingReport(
    @Query("report") report: String
  ): Response<JsonObject>

  /**
   * Uses the same PUT v1/user as updateUser, but with a typed model body that carries only the
   * referral code.
   */
  @PUT("v1/user")
  suspend fun registerReferralCode(@Body driver: DriverRequestDataModel): Response<JsonObject>

  /**
   * The guest of the device that the uid header names: created with an empty body, updated with
   * the fields it gives.
   */
  @POST("v1/guests")
  suspend fun saveGuest(@Header("uid") uid: String, @Body guest: HashMap<String, Any>): Response<JsonObject>

  @GET("v1/user/languages")
  suspend fun getLanguages(): Response<JsonObject>

  /**
   * The outcome of the identity document check that referenceId and uuid name.
   */
  @POST("v1/user/document_verifications")
  suspend fun verifyDocument(@Body document: HashMap<String, Any>): Response<JsonObject>
}

