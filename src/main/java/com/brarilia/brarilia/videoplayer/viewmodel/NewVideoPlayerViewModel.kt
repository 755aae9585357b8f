/*
 * Fetches the tutorial video list on the IO dispatcher and publishes progress as
 * VideoTutorialState through LiveData. It posts Loading first, then Found with the 240p entry, or
 * Failure when the call fails or no entry matches. The job is passed to the base view model's
 * runner under a fixed key.
 */
package com.brarilia.brarilia.videoplayer.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.base.BaseViewModel
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.videotutorial.entity.VideoResourceEntity
import com.brarilia.brarilia.videoplayer.viewmodel.state.VideoTutorialState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NewVideoPlayerViewModel(
    private val getBrariliaPayTutorialVideoUseCase: SimpleUseCase<List<VideoResourceEntity>>
) : BaseViewModel() {

    private val videoState = MutableLiveData<VideoTutorialState>()
    val videoTutorialState: MutableLiveData<VideoTutorialState> get() = videoState

    fun loadBrariliaPayTutorial() {
        runJobAndCancelPrevious("get-brarilia-play-tutorial", viewModelScope.launch(Dispatchers.IO) {
            // Uses postValue rather than setValue because this block runs on an IO thread, not the
            // main thread.
            videoState.postValue(VideoTutorialState.Loading)
            when (val result = getBrariliaPayTutorialVideoUseCase.getResult()) {
                is Result.Success -> {
                    // The match is exact and case-sensitive, so an empty list or a list holding
                    // only "480p" entries gives null and ends in Failure.
                    val quality240p = result.data.firstOrNull { it.quality == "240p" }
                    if (quality240p != null) {
                        videoState.postValue(VideoTutorialState.Found(video = quality240p))
                    } else {
                        videoState.postValue(VideoTutorialState.Failure)
                    }
                }
                is Result.Failure -> {
                    videoState.postValue(VideoTutorialState.Failure)
                }
            }
        })
    }
}
