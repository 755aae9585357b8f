package com.brarilia.brarilia.data.truckstops.datasource.remote

import com.google.gson.JsonObject

import java.util.HashMap

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Price search is a POST, so the search criteria travel in the JSON body.
 */
interface TruckStopsDynamicDataApi {

   @POST("v5/prices/search")
   suspend fun searchPrices(@Body bodyParams: HashMap<String, Any?>): Response<JsonObject>
}
