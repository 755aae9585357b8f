/*
 * Drives the onboarding tutorial screen by recording that the tutorial was seen and by loading the
 * user's favourite region. Each call starts an IO coroutine in viewModelScope and hands it to
 * runJobAndCancelPrevious under a fixed key. The region result is mapped to a RegionUIModel and
 * posted to a LiveData that the screen observes.
 */
package com.brarilia.brarilia.onboarding.interactive.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.brarilia.brarilia.base.BaseViewModel
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.session.usecase.GetFavoriteRegionUseCase
import com.brarilia.brarilia.domain.videotutorial.usecase.UpdateOnBoardingTutorialStateUseCase
import com.brarilia.brarilia.maps.mapper.PointEntityToLatLng
import com.brarilia.brarilia.onboarding.interactive.viewmodel.state.FavoriteRegionState
import com.brarilia.brarilia.onboarding.model.RegionUIModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OnBoardingTutorialViewModel(
    private val updateOnBoardingTutorialStateUseCase: UpdateOnBoardingTutorialStateUseCase,
    private val getFavoriteRegionUseCase: GetFavoriteRegionUseCase
): BaseViewModel() {

    /**
     * Read-only view of _favoriteRegionState, so only this class can post new states.
     */
    val favoriteRegionObservable: LiveData<FavoriteRegionState>
        get() = _favoriteRegionState
    private val _favoriteRegionState = MutableLiveData<FavoriteRegionState>()


    fun setOnBoardingTutorialSeen() {
        runJobAndCancelPrevious(
            "onboarding-tutorial-done",
            viewModelScope.launch(Dispatchers.IO) {
                // Passing true marks the tutorial as seen, and the returned result is ignored.
                updateOnBoardingTutorialStateUseCase.getResult(true)
            }
        )
    }

    fun loadFavoriteRegion() {
        runJobAndCancelPrevious(
            "load_favorite_region",
            viewModelScope.launch(Dispatchers.IO) {
                getFavoriteRegionUseCase.getResult().apply {
                    if (this is Result.Success) {
                        // postValue is used because this runs on an IO thread, where setValue is
                        // not allowed.
                        _favoriteRegionState.postValue(
                            FavoriteRegionState.Found(
                                regionInfoModel = RegionUIModel(
                                    name = this.data.name,
                                    point = PointEntityToLatLng.mapFrom(this.data.point)
                                )
                            )
                        )
                    } else if(this is Result.Failure) {
                        // A Failure posts NotFound, and a Result that is neither Success nor
                        // Failure posts nothing.
                        _favoriteRegionState.postValue(FavoriteRegionState.NotFound)
                    }
                }
            }
        )
    }
}
