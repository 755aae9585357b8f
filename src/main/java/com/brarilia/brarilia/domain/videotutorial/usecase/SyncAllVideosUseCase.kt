/*
 * Replaces the locally stored videos with the full list from remote storage. On a remote failure,
 * that failure is returned as is and nothing is deleted.
 */
package com.brarilia.brarilia.domain.videotutorial.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.base.StorageSource
import com.brarilia.brarilia.domain.videotutorial.repository.VideoTutorialRepository

class SyncAllVideosUseCase(
    private val videoTutorialRepository: VideoTutorialRepository
) : SimpleUseCase<Boolean> {

    override suspend fun getResult(): Result<Boolean> {
        return when (val remoteVideoResult =
            videoTutorialRepository.getAll(StorageSource.RemoteStorage(""))) {
            is Result.Success -> {
                // The result of deleteAll is ignored; the use case reports whatever saveAll
                // returns.
                videoTutorialRepository.deleteAll()
                videoTutorialRepository.saveAll(remoteVideoResult.data)
            }

            is Result.Failure -> remoteVideoResult
        }
    }
}
