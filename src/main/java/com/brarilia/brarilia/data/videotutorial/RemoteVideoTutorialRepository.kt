/*
 * Forwards onboarding, tutorial-list and Vimeo URL requests to OldVideoTutorialRemoteDataSource,
 * passing its nullable results back as they are.
 */
package com.brarilia.brarilia.data.videotutorial

import com.brarilia.brarilia.data.videotutorial.datasource.model.VideoEntity
import com.brarilia.brarilia.data.videotutorial.datasource.remote.OldVideoTutorialRemoteDataSource
import com.brarilia.brarilia.domain.base.Result

class RemoteVideoTutorialRepository(
    private val videoTutorialRemoteDataSource: OldVideoTutorialRemoteDataSource
) {

    suspend fun fetchOnboardingVideo(): VideoEntity? {
        return videoTutorialRemoteDataSource.fetchOnboardingVideo()
    }

    suspend fun fetchVideoTutorial(): List<VideoEntity>? {
        return videoTutorialRemoteDataSource?.fetchVideoTutorial()
    }

    /**
     * videoId and quality are passed through unchanged, so choosing among qualities is up to
     * fetchVimeoVideoUrl.
     */
    suspend fun fetchVimeoVideoUrlTutorial(videoId: String, quality: String): Result<String?>? {
        return videoTutorialRemoteDataSource?.fetchVimeoVideoUrl(videoId, quality)
    }

}
