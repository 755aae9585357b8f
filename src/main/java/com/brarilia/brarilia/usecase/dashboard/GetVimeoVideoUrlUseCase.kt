package com.brarilia.brarilia.usecase.dashboard

import com.brarilia.brarilia.data.videotutorial.RemoteVideoTutorialRepository
import com.brarilia.brarilia.domain.base.Result

class GetVimeoVideoUrlUseCase(
    private val videoTutorialRepository: RemoteVideoTutorialRepository
) {
    /**
     * The result type is nullable, so callers must handle a null as well as the Result.
     */
    suspend operator fun invoke(videoId: String, quality: String) : Result<String?>? {
        return videoTutorialRepository?.fetchVimeoVideoUrlTutorial(videoId,quality)
    }
}
