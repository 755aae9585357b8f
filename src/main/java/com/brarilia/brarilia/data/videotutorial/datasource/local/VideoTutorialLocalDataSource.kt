/*
 * Declares local storage for video entities: read all, save a list, delete all and read by target,
 * each suspending and returning a domain Result.
 */
package com.brarilia.brarilia.data.videotutorial.datasource.local

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.videotutorial.entity.VideoEntity

interface VideoTutorialLocalDataSource {
    suspend fun getAll(): Result<List<VideoEntity>>

    suspend fun saveAll(videos: List<VideoEntity>): Result<Boolean>

    suspend fun deleteAll(): Result<Boolean>

    suspend fun getByTarget(target: String): Result<List<VideoEntity>>
}
