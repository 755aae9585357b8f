/*
 * Declares the account endpoints as Retrofit suspend functions: login, guest creation, logout,
 * user creation and updates, password change, forgot and reset, phone verification, languages and
 * token refresh. The paths are relative, so the base URL comes from the Retrofit instance that
 * builds this interface. Each call returns a Retrofit Response around Gson JSON, so the caller
 * checks the status and parses the body itself. Authenticated calls take the Authorization header
 * value as a plain String, sent exactly as passed.
 */
package com.brarilia.brarilia.data.account.datasource.remote

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.brarilia.brarilia.data.account.datasource.remote.model.DriverRequestDataModel
import com.brarilia.brarilia.domain.account.repository.params.UserLoginParams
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

interface AccountServicesAPI {
    @POST("v1/authentication")
    suspend fun login(@Body user: UserLoginParams): Response<JsonObject>

    /**
     * Hits the same endpoint as the other login and adds only a uid header.
     */
    @POST("v1/authentication")
    suspend fun login(@Header("uid") uid: String, @Body user: UserLoginParams): Response<JsonObject>

    @POST("v1/guests")
    suspend fun guest(@Header("uid") uid: String, @Body guest: Map<String, Any>): Response<JsonObject>

    /**
     * Returns JsonElement rather than JsonObject, so a body that is not a JSON object can still be
     * read.
     */
    @DELETE("v1/authentication")
    suspend fun logOut(@Header("Authorization") authorization: String): Response<JsonElement>

    @POST("v1/user")
    suspend fun createUser(@Header("uid") uid: String, @Body driver: DriverRequestDataModel): Response<JsonObject>

    @PATCH("v1/user/update_password")
    suspend fun changePassword(@Header("Authorization") authorization: String, @Body driver: HashMap<String, Any>): Response<JsonObject>

    /**
     * Both this and updateUser PUT to v1/user and differ only in body: a DriverRequestDataModel
     * here, a free-form map there.
     */
    @PUT("v1/user")
    suspend fun registerReferralCode(@Header("Authorization") authorization: String, @Body driver: DriverRequestDataModel): Response<JsonObject>

    @GET("v1/user")
    suspend fun getUserData(@Header("Authorization") authorization: String): Response<JsonObject>

    @GET("v1/user/languages")
    suspend fun getLanguages(): Response<JsonObject>

    @POST("v1/user/verify")
    suspend fun verifyPhone(@Header("Authorization") authorization: String, @Body driver: HashMap<String, Any>): Response<JsonObject>

    @PUT("v1/user")
    suspend fun updateUser(@Header("Authorization") authorization: String, @Body driver: HashMap<String, Any>): Response<JsonObject>

    /**
     * FormUrlEncoded sends the Field values as a form body instead of JSON.
     */
    @FormUrlEncoded
    @POST("v1/user/forgot_password")
    suspend fun forgotPassword(@Field("email") email: String): Response<JsonObject>

    @FormUrlEncoded
    @POST("v1/user/reset_password")
    suspend fun resetPassword(@Field("token") token: String, @Field("password") password: String): Response<JsonObject>

    /**
     * Sends no Authorization header; the refresh token alone goes in x-refresh-token.
     */
    @POST("v1/authentication/refresh")
    suspend fun refresh(@Header("x-refresh-token") refreshToken: String): Response<JsonObject>
}
