/*
 * Declares the load board's suspend HTTP calls. Each returns the raw JSON body in a Retrofit
 * Response for mappers to read.
 */
package com.brarilia.brarilia.data.loadboard.datasource.remote

import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface LoadBoardApi {

    @POST("v2/load_board/postings/search")
    suspend fun search(@Body params: HashMap<String, Any>): Response<JsonObject>

    /**
     * This call and getPostDetails fill the same postings/{...} path segment, one with a list type
     * name and the other with a numeric id.
     */
    @GET("v2/load_board/postings/{type}")
    suspend fun getBookingIntents(@Path("type") type: String): Response<JsonObject>

    @GET("v2/load_board/postings/{id}")
    suspend fun getPostDetails(@Path("id") id: Int): Response<JsonObject>

    @POST("v2/load_board/booking_intents")
    suspend fun createBookingIntent(@Body params: HashMap<String, Any>): Response<JsonObject>
}
