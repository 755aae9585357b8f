/*
 * Retrofit endpoints: v1/videos resolves against the base URL, while the absolute Vimeo config URL
 * bypasses it, filling in video_id.
 */
package com.brarilia.brarilia.data.videotutorial

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface VideoTutorialServiceApi {

    @GET("v1/videos")
    suspend fun getVideoTutorial(): Response<Data>

    @GET("https://player.vimeo.com/video/{video_id}/config")
    suspend fun getVimeoVideoUrl(@Path("video_id") video: String): Response<Vimeo>

}
