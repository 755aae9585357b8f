/*
 * Fetches a truck stop's dynamic data from the remote source and publishes its parking and
 * out-of-fuel status to the view model's LiveData. Once the fetch returns, loadingState moves from
 * LoadingState to ReservationSheetHidden, whether or not it succeeded. On a failed result, those
 * two posts are the only effects.
 */
package com.brarilia.brarilia.truckstop.viewmodel

import com.brarilia.brarilia.domain.base.DataSourceType
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.truckstops.usecase.GetTruckStopDynamicDataParams
import com.brarilia.brarilia.parking.model.ParkingStatusUiModel
import com.brarilia.brarilia.parking.state.StatusItemState
import com.brarilia.brarilia.truckstop.model.OutOfFuelState
import com.brarilia.brarilia.truckstop.viewmodel.state.LoadingState
import com.brarilia.brarilia.truckstop.viewmodel.state.ReservationSheetHidden

class LoadDynamicDataLambda2(
    private val viewModel: TruckStopViewModel2,
    private val truckStopId: String
) {
    suspend operator fun invoke() {
        viewModel.loadingState.postValue(LoadingState)
        val dynamicData = viewModel.dependencies.getTruckStopDynamicDataUseCase.getResult(
            GetTruckStopDynamicDataParams(
                truckStopId,
                DataSourceType.Remote
            )
        )
        if (dynamicData is Result.Success) {
            val truckStopData = dynamicData.data
            // Parking status is posted only when the stop lists at least one product. With an
            // empty product list it is skipped, even if parking data is present.
            if (truckStopData.truckStopProducts.isNotEmpty()) {
                // Both the parking status object and its inner status must be non-null. The inner
                // value and the whole object are then passed to ParkingStatusUiModel together.
                truckStopData.parkingStatus?.let { parkingStatus ->
                    parkingStatus.status?.let {
                        viewModel.parkingStatusState.postValue(
                            StatusItemState(
                                ParkingStatusUiModel(
                                    it,
                                    parkingStatus
                                )
                            )
                        )
                    }
                }
            }
            // The == true check treats a missing operational status as not out of fuel.
            // zendeskState is set only on an explicit flag, and this code never posts a value that
            // clears it.
            if (truckStopData.operationalStatus?.isOutOfFuel == true) {
                viewModel.zendeskState.postValue(OutOfFuelState)
            }
        }
        viewModel.loadingState.postValue(ReservationSheetHidden)
    }
}
