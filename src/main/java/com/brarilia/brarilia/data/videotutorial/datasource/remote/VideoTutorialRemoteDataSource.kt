/*
 * Defines the suspending contract for loading all tutorial videos and one video's resources by id,
 * with failures returned inside a Result.
 */
package com.brarilia.brarilia.data.videotutorial.datasource.remote

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.videotutorial.entity.VideoEntity
import com.brarilia.brarilia.domain.videotutorial.entity.VideoResourceEntity

interface VideoTutorialRemoteDataSource {

    suspend fun getAll(): Result<List<VideoEntity>>

    suspend fun getResources(id: String): Result<List<VideoResourceEntity>>

}
