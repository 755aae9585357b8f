/*
 * Backs the video screen with two background jobs on the IO dispatcher. fetchVideoUrl posts its
 * outcome to a LiveData that the activity observes, and setOnBoardingTutorialSeen stores that the
 * tutorial was completed.
 */
package com.brarilia.brarilia.videoplayer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.base.BaseViewModel
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.videotutorial.usecase.UpdateOnBoardingTutorialStateUseCase
import com.brarilia.brarilia.usecase.dashboard.GetVimeoVideoUrlUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VideoPlayerViewModel(
    private val getVimeoVideoUrlUseCase: GetVimeoVideoUrlUseCase,
    private val updateOnBoardingTutorialStateUseCase: UpdateOnBoardingTutorialStateUseCase
) : BaseViewModel() {

    /**
     * Created lazily on first access and exposed only as read-only LiveData.
     */
    private val mutableVimeoVideoUrlState by lazy {
        MutableLiveData<String?>()
    }
    val vimeoVideoUrlState: LiveData<String?>
        get() = mutableVimeoVideoUrlState

    fun setOnBoardingTutorialSeen() {
        // The job is registered under a fixed key through the base class.
        runJobAndCancelPrevious(
            "onboarding-tutorial-done",
            viewModelScope.launch(Dispatchers.IO) {
                updateOnBoardingTutorialStateUseCase.getResult(true)
            }
        )
    }

    /**
     * Each call launches its own coroutine; postValue is used because the value is set off the
     * main thread.
     */
    fun fetchVideoUrl(videoId: String, quality: String) {
        // Any result other than Success posts null, which the screen reports as a failed fetch.
        viewModelScope.launch(Dispatchers.IO) {
            // The safe cast yields null for any non-Success result, and a Success carrying null
            // data also posts null.
            val result = getVimeoVideoUrlUseCase(videoId, quality) as? Result.Success<String?>
            mutableVimeoVideoUrlState.postValue(result?.data)
        }
    }
}
