/*
 * Retrofit declarations for the fleet and member HTTP endpoints. Every call suspends and returns
 * the raw Response<JsonObject>, so status codes and JSON bodies are interpreted later by mappers
 * such as the DefaultApiResponseMapper subclasses rather than by Retrofit. The path prefix is set
 * per endpoint, mixing v1 and v2, so changing one prefix affects only that call.
 */
package com.brarilia.brarilia.data.fleet.datasource.remote

import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface FleetApi {

    @GET("v1/fleets")
    suspend fun getFleets(): Response<JsonObject>

    /**
     * The body is a plain map, so its shape is set by whoever builds it, for example the "fleet"
     * wrapper that FleetToMap produces.
     */
    @POST("v1/fleets")
    suspend fun createFleet(@Body data: HashMap<String, Any>): Response<JsonObject>

    @GET("v1/fleets/{id}")
    suspend fun getFleetById(@Path("id") id: Int): Response<JsonObject>

    @GET("v2/fleets/{id}/spending_report")
    suspend fun getSpendingReport(@Path("id") id: Int, @Query("report") report: String): Response<JsonObject>

    @GET("v1/fleets/{fleet_id}/fleet_products")
    suspend fun getFleetProducts(@Path("fleet_id") fleetId: Int): Response<JsonObject>

    @GET("v1/fleets/{id}/members")
    suspend fun getMembers(@Path("id") id: Int): Response<JsonObject>

    @GET("v2/fleets/{id}/cards")
    suspend fun getCards(@Path("id") id: Int): Response<JsonObject>

    @GET("v1/members/{id}")
    suspend fun getMember(@Path("id") id: Int): Response<JsonObject>

    /**
     * Unlike createFleet, values here are Any?, so null entries can be sent in the update body.
     */
    @PATCH("v1/members/{id}")
    suspend fun updateMember(@Path("id") id: Int, @Body data: HashMap<String, Any?>): Response<JsonObject>

    /**
     * Suspend and activate send no body: the member id in the path is the only input.
     */
    @POST("v1/members/{id}/suspend")
    suspend fun freezeMember(@Path("id") id: Int): Response<JsonObject>

    @POST("v1/members/{id}/activate")
    suspend fun unfreezeMember(@Path("id") id: Int): Response<JsonObject>

    /**
     * Cards are addressed under their fleet, so both fleetId and cardId are needed for lock and
     * unlock.
     */
    @POST("v1/fleets/{fleetId}/cards/{cardId}/lock")
    suspend fun lockMemberCard(@Path("fleetId") fleetId: Int, @Path("cardId") cardId: Int): Response<JsonObject>

    @POST("v1/fleets/{fleetId}/cards/{cardId}/unlock")
    suspend fun unlockMemberCard(@Path("fleetId") fleetId: Int, @Path("cardId") cardId: Int): Response<JsonObject>

    /**
     * Both transaction calls hit the same path; this one adds a single driver_ids query value, and
     * params supplies the remaining query keys.
     */
    @GET("v2/fleets/{id}/transactions")
    suspend fun getMemberTransactions(
        @Path("id") fleetId: Int,
        @Query("driver_ids") driverId: Int,
        @QueryMap params: Map<String, String>
    ): Response<JsonObject>

    @GET("v2/fleets/{id}/transactions")
    suspend fun getFleetTransactions(
        @Path("id") fleetId: Int,
        @QueryMap params: Map<String, String>
    ): Response<JsonObject>
}
