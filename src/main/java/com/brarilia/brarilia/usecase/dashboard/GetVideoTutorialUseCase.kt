package com.brarilia.brarilia.usecase.dashboard

import com.brarilia.brarilia.data.videotutorial.RemoteVideoTutorialRepository
import com.brarilia.brarilia.data.videotutorial.datasource.model.VideoEntity
import com.brarilia.brarilia.domain.base.Result

class GetVideoTutorialUseCase(
    private val videoTutorialRepository: RemoteVideoTutorialRepository
) {
    /**
     * Always returns Success (no videos as an empty list). An exception from the fetch propagates
     * to the caller rather than becoming a failure result.
     */
    suspend operator fun invoke() : Result<List<VideoEntity>> {
        return Result.Success(videoTutorialRepository.fetchVideoTutorial().orEmpty())
    }
}
