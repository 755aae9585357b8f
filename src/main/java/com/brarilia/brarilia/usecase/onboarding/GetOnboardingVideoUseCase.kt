/*
 * Asks the remote tutorial repository for the onboarding video and turns its nullable answer into
 * a Result for callers.
 */
package com.brarilia.brarilia.usecase.onboarding

import com.brarilia.brarilia.data.videotutorial.RemoteVideoTutorialRepository
import com.brarilia.brarilia.data.videotutorial.datasource.model.VideoEntity
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result

class GetOnboardingVideoUseCase(
    private val videoTutorialRepository: RemoteVideoTutorialRepository
) {

    suspend operator fun invoke(): Result<VideoEntity> {
        val videoData: VideoEntity? = videoTutorialRepository.fetchOnboardingVideo()
        // A null video, whatever caused it, maps to a generic InternalError, so callers cannot
        // tell why it failed.
        return when {
            videoData != null -> {
                Result.Success(data = videoData)
            }
            else -> Result.Failure(error = Error.InternalError())
        }
    }
}
