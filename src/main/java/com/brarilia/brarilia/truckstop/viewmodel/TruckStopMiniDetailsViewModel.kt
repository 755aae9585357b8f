package com.brarilia.brarilia.truckstop.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.base.BaseViewModel
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.truckstop.model.TruckStopUIModel
import com.brarilia.brarilia.truckstop.viewmodel.usecasestore.TruckStopMiniDetailsStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class TruckStopMiniDetailsViewModel(
    private val useCaseStore: TruckStopMiniDetailsStore
) : BaseViewModel() {

    /**
     * First is the truck stop, second is the restriction availability flag.
     */
    private val truckStopInfoState = MutableLiveData<Pair<TruckStopUIModel, Boolean>>()

    /**
     * Observer can obtain the selected truck stop paired with the restriction availability flag.
     * */
    fun getTruckStopInfoState(): LiveData<Pair<TruckStopUIModel, Boolean>> = truckStopInfoState

    /**
     * Sets the flag in local storage that user has seen the couch marks.
     * */
    fun setCouchMarksSeen() {
        runJobAndCancelPrevious(jobName = "set-couch-marks-seen", job = viewModelScope.launch(Dispatchers.IO) {
            // The result is ignored, so a failure to store the flag is not reported.
            useCaseStore.setCouchMarksSeenUseCase.getResult()
        })
    }

    /**
     * Publishes the given truck stop together with the truck stops restriction availability.
     *
     * Availability falls back to false when it cannot be retrieved.
     *
     * @param truckStop The truck stop to show.
     * */
    fun setTruckStop(truckStop: TruckStopUIModel) {
        runJobAndCancelPrevious(jobName = "getTruckStop", job = viewModelScope.launch(Dispatchers.IO) {
            // Despite the name, this holds the restriction availability, and any failure counts as
            // false.
            val shouldShowCouchMarks =
                when (val result = useCaseStore.getTruckStopsRestrictionAvailabilityUseCase.getResult()) {
                    is Result.Success -> result.data
                    is Result.Failure -> false
                }

            truckStopInfoState.postValue(Pair(truckStop, shouldShowCouchMarks))
        })
    }
}
