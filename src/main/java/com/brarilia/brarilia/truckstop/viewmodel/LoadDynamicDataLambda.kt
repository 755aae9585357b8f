/*
 * Fetches a truck stop's dynamic data from the remote source and publishes its parking status to
 * the search view model, wrapping the request in loading states.
 */
package com.brarilia.brarilia.truckstop.viewmodel

import com.brarilia.brarilia.domain.base.DataSourceType
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.truckstops.usecase.GetTruckStopDynamicDataParams
import com.brarilia.brarilia.parking.model.ParkingStatusUiModel
import com.brarilia.brarilia.parking.state.StatusItemState
import com.brarilia.brarilia.truckstop.viewmodel.state.LoadingFinished
import com.brarilia.brarilia.truckstop.viewmodel.state.ReservationSheetHidden

/**
 * Отримання актуального статусу з сервера
 */
internal suspend fun TruckStopSearchViewModel.loadDynamicData(truckStopId: String) {
    // Posted before the request so observers hide the reservation sheet while data loads.
    loadingState.postValue(ReservationSheetHidden)

    val params = GetTruckStopDynamicDataParams(
        truckStopId = truckStopId,
        source = DataSourceType.Remote
    )

    val result = dependencies.getTruckStopDynamicDataUseCase.getResult(params)

    // A failed result is dropped silently, and only the loading state changes.
    if (result is Result.Success) run {
        val data = result.data

        // Parking status is published only when the stop has at least one product. An empty
        // product list leaves the previous status untouched.
        if (data.truckStopProducts.isNotEmpty()) run {
            val parkingStatus = data.parkingStatus

            if (parkingStatus != null) {
                val status = parkingStatus.status
                // Both the parking status entity and its status must be non-null to build the UI
                // model.
                if (status != null) {
                    parkingStatusState.postValue(
                        StatusItemState(
                            ParkingStatusUiModel(
                                parkingStatus = status,
                                entity = parkingStatus
                            )
                        )
                    )
                }
            }
        }
    }

    // Runs after both success and failure, so loading always ends.
    loadingState.postValue(LoadingFinished)
}
