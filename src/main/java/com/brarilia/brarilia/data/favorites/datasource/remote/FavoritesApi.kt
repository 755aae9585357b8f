/*
 * Declares the favorites endpoints for Retrofit. Each call suspends and returns the raw Response
 * with a JSON object body, leaving status checks and parsing to the mappers.
 */
package com.brarilia.brarilia.data.favorites.datasource.remote

import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface FavoritesApi {
    @POST("v3/truck_stops/favorite_truck_stops")
    suspend fun setFavorite(@Query("truck_stop_id") id: String): Response<JsonObject>

    /**
     * Here the id goes in the path.
     */
    @DELETE("v3/truck_stops/favorite_truck_stops/{id}")
    suspend fun deleteFavorite(@Path("id") id: String): Response<JsonObject>

    @GET("v4/truck_stops/favorites")
    suspend fun getFavorites(): Response<JsonObject>
}
