/*
 * Submits a new parking status for a truck stop and exposes its progress through updateState. The
 * use case and error reporter are public because UpdateStatusCoroutine reads them directly from
 * this ViewModel.
 */
package com.brarilia.brarilia.parking.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.base.ErrorReporter
import com.brarilia.brarilia.base.JobsViewModel
import com.brarilia.brarilia.domain.parking.usecase.UpdateParkingStatusUseCase
import com.brarilia.brarilia.domain.parking.entity.ParkingStatus
import com.brarilia.brarilia.parking.state.ParkingState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UpdateParkingStatusViewModel(
    val updateParkingStatusUseCase: UpdateParkingStatusUseCase,
    val errorManager: ErrorReporter
) : JobsViewModel() {

    val updateState: MutableLiveData<ParkingState> = MutableLiveData()

    fun updateParkingStatus(truckStopId: String, status: ParkingStatus) {
        // The job runs on the IO dispatcher under one fixed key, so states arrive through
        // postValue.
        launchJob("update-parking-status", viewModelScope.launch(Dispatchers.IO) { UpdateStatusCoroutine(this@UpdateParkingStatusViewModel, truckStopId, status)() })
    }
}
