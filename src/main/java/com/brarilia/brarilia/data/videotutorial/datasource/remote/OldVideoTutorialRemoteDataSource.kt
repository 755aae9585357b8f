/*
 * Reads the tutorial video catalog from VideoTutorialServiceApi and selects entries by their
 * target field: the onboarding video, the dashboard list, and a playable file URL for a Vimeo
 * video at a requested quality. Each method makes its own request, and nothing is cached between
 * calls. Depending on the method, failures surface as null, as an empty list or as a
 * Result.Failure.
 */
package com.brarilia.brarilia.data.videotutorial.datasource.remote

import com.brarilia.brarilia.data.videotutorial.VideoTutorialServiceApi
import com.brarilia.brarilia.data.videotutorial.datasource.model.VideoEntity
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result

class OldVideoTutorialRemoteDataSource(private val videoTutorialServiceApi: VideoTutorialServiceApi) {

    suspend fun fetchOnboardingVideo(): VideoEntity? =
        try {
            val response = videoTutorialServiceApi.getVideoTutorial()
            if (response.isSuccessful) {
                val data = response.body()
                // If no entry targets "onboarding", first() throws NoSuchElementException, which
                // the catch below turns into null. A null body or data list also yields null.
                data?.data?.filter {
                    it.target == "onboarding"
                }?.first()
            } else {
                null
            }
        } catch (exception: Exception) {
            null
        }

    suspend fun fetchVideoTutorial(): List<VideoEntity> =
        try {
            val response = videoTutorialServiceApi.getVideoTutorial()
            if (response.isSuccessful) {
                val data = response.body()
                // A null body or data list becomes an empty list through orEmpty, the same result
                // as an unsuccessful response or an exception.
                data?.data?.filter {
                    it.target == "dashboard"
                }.orEmpty()
            } else {
                emptyList()
            }
        } catch (exception: Exception) {
            emptyList<VideoEntity>()
        }

    suspend fun fetchVimeoVideoUrl(videoId: String, quality: String): Result<String> {
        return try {
            val response = videoTutorialServiceApi.getVimeoVideoUrl(videoId)
            if (response.isSuccessful) {
                val data = response.body()
                // Only progressive files are considered, and a null request, files or progressive
                // list counts as size 0, which leads to DataStorageError.
                val progressiveVideos = data?.request?.files?.progressive
                val progressiveVideosSize = progressiveVideos?.size ?: 0
                when {
                    progressiveVideosSize > 0 -> {
                        val urlByQualityListSize = progressiveVideos?.filter { it?.quality == quality }?.size ?: 0
                        // Prefer a file in the requested quality, otherwise fall back to the first one
                        val selectedVideoUrl = when {
                            // For example, with files of quality ["360p", "720p"], asking for
                            // "720p" returns the second file's url, while asking for "1080p"
                            // returns the first file's url.
                            urlByQualityListSize > 0 -> progressiveVideos?.filter {
                                it?.quality == quality
                            }?.first()?.url
                            else -> progressiveVideos?.first()?.url
                        }
                        // A selected file whose url is null still gives Success, carrying an empty
                        // string.
                        Result.Success(selectedVideoUrl ?: "")
                    }

                    else -> {
                        Result.Failure(Error.DataStorageError(""))
                    }
                }
            } else {
                Result.Failure(Error.DataStorageError(""))
            }
        } catch (exception: Exception) {
            Result.Failure(Error.UnhandledError(exception))
        }
    }
}
