package com.brarilia.brarilia.data.truckstops.datasource.remote

import com.google.gson.JsonObject

import java.util.HashMap

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Every call returns the raw Response<JsonObject>, so mappers can read both the HTTP status code
 * and the "data" field of the body.
 */
interface TruckStopsApi {

   //----------------------------------------------------------------------------------------------
   // Truck Stop Chain
   //----------------------------------------------------------------------------------------------
   @GET("v1/chains/brands")
   suspend fun getTruckStopChains(): Response<JsonObject>

   //----------------------------------------------------------------------------------------------
   // Truck Stops
   //----------------------------------------------------------------------------------------------

   @GET("v4/truck_stops/{id}")
   suspend fun getTruckStopMinimal(@Path("id") truckStopMinimalId: String): Response<JsonObject>

   /**
    * The ids travel in a POST body instead of the path, so one request can carry a list of ids.
    */
   @POST("v4/truck_stops/search_by_id")
   suspend fun getTruckStopMinimalsByIds(@Body bodyParams: HashMap<String, Any?>): Response<JsonObject>

   @GET("v4/truck_stops/{id}/parking_overview")
   suspend fun getParkingOverview(@Path("id") truckStopMinimalId: String): Response<JsonObject>

   @GET("v4/truck_stops/{id}/parking_history")
   suspend fun getParkingHistory(@Path("id") truckStopMinimalId: String): Response<JsonObject>

   /**
    * The same id fills the path, and the map becomes the JSON body.
    */
   @POST("v4/truck_stops/{id}/update_parking")
   suspend fun updateParking(
      @Path("id") truckStopMinimalId: String,
      @Body bodyParams: HashMap<String, Any?>
   ): Response<JsonObject>

   @GET("v4/truck_stops/search")
   suspend fun searchTruckStops(@Query("query") query: String): Response<JsonObject>

   /**
    * Each map entry becomes one query parameter named by its key; Retrofit rejects null values in
    * a query map.
    */
   @GET("v4/truck_stops/nearby")
   suspend fun searchNearby(@QueryMap queryParams: HashMap<String, Any?>): Response<JsonObject>

   /**
    * Route search is on v6 while the other truck stop lookups use v4, so the version prefix is set
    * per endpoint.
    */
   @GET("v6/truck_stops/route")
   suspend fun searchByRoute(@QueryMap queryParams: HashMap<String, Any?>): Response<JsonObject>

   //----------------------------------------------------------------------------------------------
   // Routes
   //----------------------------------------------------------------------------------------------

   @POST("v6/truck_stops/route_with_many_stops")
   suspend fun getRoutes(@Body bodyParams: HashMap<String, Any?>): Response<JsonObject>

   @POST("v6/truck_stops/optimize_route_with_many_stops")
   suspend fun getOptimizedRoutes(@Body bodyParams: HashMap<String, Any?>): Response<JsonObject>
}
