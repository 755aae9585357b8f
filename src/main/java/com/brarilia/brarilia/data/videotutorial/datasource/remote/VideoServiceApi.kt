/*
 * Declares the Retrofit endpoints: a video list relative to the base URL and a Vimeo player config
 * at an absolute URL, both returned as raw JSON.
 */
package com.brarilia.brarilia.data.videotutorial.datasource.remote

import com.google.gson.JsonObject

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface VideoServiceApi {

    @GET("v1/videos")
    suspend fun getAll(): Response<JsonObject>

    @GET("https://player.vimeo.com/video/{id}/config")
    suspend fun getVimeoVideo(@Path("id") id: String): Response<JsonObject>

}
