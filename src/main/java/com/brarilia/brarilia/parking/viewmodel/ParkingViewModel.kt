/*
 * Exposes overview, update and history LiveData for a parking screen and starts the loaders that
 * fill the overview and history fields. Each request launches on the IO dispatcher in
 * viewModelScope and is registered with launchJob under a fixed key.
 */
package com.brarilia.brarilia.parking.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.base.JobsViewModel
import com.brarilia.brarilia.parking.state.ParkingDataState
import com.brarilia.brarilia.parking.state.ParkingEmptyState
import com.brarilia.brarilia.parking.state.ParkingErrorState
import com.brarilia.brarilia.parking.viewmodel.dependencies.ParkingDependencies
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ParkingViewModel(val dependencies: ParkingDependencies) : JobsViewModel() {

    val overviewState: MutableLiveData<ParkingEmptyState> = MutableLiveData()
    val updateState: MutableLiveData<ParkingDataState> = MutableLiveData()
    val historyState: MutableLiveData<ParkingErrorState> = MutableLiveData()

    /** A new request for the same list replaces the one still running. */
    fun getParkingOverview(truckStopId: String) {
        // The loader receives this ViewModel, not the LiveData, and reads dependencies and
        // overviewState from it when it runs.
        launchJob("parking-overview", viewModelScope.launch(Dispatchers.IO) { LoadOverviewCoroutine(this@ParkingViewModel, truckStopId)() })
    }

    fun getParkingHistory(truckStopId: String) {
        launchJob("parking-history", viewModelScope.launch(Dispatchers.IO) { LoadHistoryCoroutine(this@ParkingViewModel, truckStopId)() })
    }
}
