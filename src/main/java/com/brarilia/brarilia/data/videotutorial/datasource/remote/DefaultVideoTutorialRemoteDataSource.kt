/*
 * Loads the video list and one video's playback resources through VideoServiceApi. Each raw JSON
 * response is passed to a mapper that builds the Result. Any exception thrown by the request or by
 * the mapping becomes a Failure wrapping UnhandledError.
 */
package com.brarilia.brarilia.data.videotutorial.datasource.remote

import com.brarilia.brarilia.data.videotutorial.datasource.remote.mapper.JsonResponseToVideoList
import com.brarilia.brarilia.data.videotutorial.datasource.remote.mapper.JsonResponseToVideoResources
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.videotutorial.entity.VideoEntity
import com.brarilia.brarilia.domain.videotutorial.entity.VideoResourceEntity

class DefaultVideoTutorialRemoteDataSource(
    private val videoServiceApi: VideoServiceApi
) : VideoTutorialRemoteDataSource {

    override suspend fun getAll(): Result<List<VideoEntity>> =
        try {
            // No HTTP status check happens here, because the whole Response goes to the mapper.
            JsonResponseToVideoList.mapFrom(videoServiceApi.getAll())
        } catch (e: Exception) {
            Result.Failure(Error.UnhandledError(e))
        }

    override suspend fun getResources(id: String): Result<List<VideoResourceEntity>> =
        try {
            // The id is placed directly into the Vimeo config path, so it must be a Vimeo video
            // id, not the catalog's own id.
            JsonResponseToVideoResources.mapFrom(videoServiceApi.getVimeoVideo(id))
        } catch (e: Exception) {
            Result.Failure(Error.UnhandledError(e))
        }

}
