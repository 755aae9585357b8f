package com.brarilia.brarilia.parking.viewmodel

import androidx.lifecycle.MutableLiveData
import com.brarilia.brarilia.base.JobsViewModel
import com.brarilia.brarilia.parking.state.ParkingDataState
import com.brarilia.brarilia.parking.state.ParkingEmptyState
import com.brarilia.brarilia.parking.state.ParkingErrorState
import com.brarilia.brarilia.parking.viewmodel.dependencies.ParkingDependencies

/**
 * Holds three separate LiveData streams, and each load coroutine writes only to its own.
 */
class ParkingViewModel(val dependencies: ParkingDependencies) : JobsViewModel() {

    /**
     * None of these streams has a value until its first post.
     */
    val overviewState: MutableLiveData<ParkingEmptyState> = MutableLiveData()
    val updateState: MutableLiveData<ParkingDataState> = MutableLiveData()
    val historyState: MutableLiveData<ParkingErrorState> = MutableLiveData()
}
