/*
 * Declares the suspend operations the video tutorial use cases call: reading videos from a chosen
 * StorageSource or by target string, fetching a video's resources by id, and replacing the stored
 * set through deleteAll and then saveAll.
 */
package com.brarilia.brarilia.domain.videotutorial.repository

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.StorageSource
import com.brarilia.brarilia.domain.videotutorial.entity.VideoEntity
import com.brarilia.brarilia.domain.videotutorial.entity.VideoResourceEntity

interface VideoTutorialRepository {

    suspend fun getAll(from: StorageSource): Result<List<VideoEntity>>

    suspend fun getByTarget(target: String): Result<List<VideoEntity>>

    suspend fun getResources(id: String): Result<List<VideoResourceEntity>>

    suspend fun saveAll(videos: List<VideoEntity>): Result<Boolean>

    suspend fun deleteAll(): Result<Boolean>
}
