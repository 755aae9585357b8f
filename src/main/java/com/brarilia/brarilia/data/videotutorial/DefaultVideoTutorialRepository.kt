/*
 * Implements VideoTutorialRepository by forwarding each call to either the local or the remote
 * video data source and returning its Result unchanged. Only getAll chooses a source at run time.
 * saveAll, deleteAll and getByTarget always use the local source, and getResources always uses the
 * remote one.
 */
package com.brarilia.brarilia.data.videotutorial

import com.brarilia.brarilia.data.videotutorial.datasource.local.VideoTutorialLocalDataSource
import com.brarilia.brarilia.data.videotutorial.datasource.remote.VideoTutorialRemoteDataSource
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.StorageSource
import com.brarilia.brarilia.domain.videotutorial.entity.VideoEntity
import com.brarilia.brarilia.domain.videotutorial.entity.VideoResourceEntity
import com.brarilia.brarilia.domain.videotutorial.repository.VideoTutorialRepository

class DefaultVideoTutorialRepository(
    private val videoTutorialLocalDataSource: VideoTutorialLocalDataSource,
    private val videoTutorialRemoteDataSource: VideoTutorialRemoteDataSource
) : VideoTutorialRepository {
    override suspend fun getAll(from: StorageSource): Result<List<VideoEntity>> {
        // Only StorageSource.LocalStorage reads locally, and any other StorageSource value goes to
        // the remote data source.
        return if (from is StorageSource.LocalStorage) {
            videoTutorialLocalDataSource.getAll()
        } else {
            videoTutorialRemoteDataSource.getAll()
        }
    }

    override suspend fun saveAll(videos: List<VideoEntity>): Result<Boolean> {
        return videoTutorialLocalDataSource.saveAll(videos)
    }

    override suspend fun deleteAll(): Result<Boolean> {
        return videoTutorialLocalDataSource.deleteAll()
    }

    /**
     * Filtering by target is left to the local data source, and nothing is fetched remotely here.
     */
    override suspend fun getByTarget(target: String): Result<List<VideoEntity>> {
        return videoTutorialLocalDataSource.getByTarget(target)
    }

    override suspend fun getResources(id: String): Result<List<VideoResourceEntity>> {
        return videoTutorialRemoteDataSource.getResources(id)
    }
}
