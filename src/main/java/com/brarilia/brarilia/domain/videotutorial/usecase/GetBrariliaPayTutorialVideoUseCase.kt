/*
 * Returns the resource list for the tutorial video whose target is the "ez_pay_tutorial" constant,
 * trying the repository's target lookup first. If that lookup fails, it fetches every video from
 * remote storage, replaces the stored videos with them and searches that list instead. The chosen
 * video's id then goes to getResources, whose result is returned unchanged.
 */
package com.brarilia.brarilia.domain.videotutorial.usecase

import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.base.StorageSource
import com.brarilia.brarilia.domain.videotutorial.entity.VideoResourceEntity
import com.brarilia.brarilia.domain.videotutorial.repository.VideoTutorialRepository

class GetBrariliaPayTutorialVideoUseCase(
    private val videoTutorialRepository: VideoTutorialRepository
) : SimpleUseCase<List<VideoResourceEntity>> {

    override suspend fun getResult(): Result<List<VideoResourceEntity>> {
        when (val localVideoResult =
            videoTutorialRepository.getByTarget(TARGET_EZ_PAY_TUTORIAL)) {
            is Result.Success -> {
                // A successful lookup always ends here: an empty list gives the not-found failure
                // with no remote refresh, and if several videos match, the last one is used.
                val video = localVideoResult.data.lastOrNull()
                    ?: return Result.Failure(gerVideoNotFoundError())
                return videoTutorialRepository.getResources(video.vimeoId)
            }
            else -> {
                // Local lookup failed: refresh the stored videos from remote and search again
                when (val remoteVideoResult =
                    videoTutorialRepository.getAll(StorageSource.RemoteStorage(""))) {
                    is Result.Success -> {
                        val videoList = remoteVideoResult.data
                        // The stored videos are cleared before saving so they mirror the remote
                        // list; neither call's result is checked, so the search below runs on the
                        // in-memory list.
                        videoTutorialRepository.deleteAll()
                        videoTutorialRepository.saveAll(remoteVideoResult.data)

                        // Unlike the local lookup, this list holds every target, so the list is
                        // filtered here.
                        val video = videoList.lastOrNull { video ->
                            video.target == TARGET_EZ_PAY_TUTORIAL
                        }
                            ?: return Result.Failure(gerVideoNotFoundError())

                        return videoTutorialRepository.getResources(video.vimeoId)
                    }
                    is Result.Failure -> return remoteVideoResult
                }
            }
        }
    }

    private fun gerVideoNotFoundError(): Error {
        return Error.InternalError(message = "Video tutorial not found")
    }

    companion object {
        private const val TARGET_EZ_PAY_TUTORIAL = "ez_pay_tutorial"
    }
}
