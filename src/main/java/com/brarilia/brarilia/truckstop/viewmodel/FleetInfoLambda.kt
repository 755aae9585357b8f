/*
 * Loads the fuel card fleet for TruckStopViewModel2 and publishes it on directionsState.
 * FleetLoadingState2 comes first, then AvailableFleet with the entity, or FleetEmptyState2 when
 * the data is null or the call fails.
 */
package com.brarilia.brarilia.truckstop.viewmodel

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.fleet.entity.FleetInfoEntity
import com.brarilia.brarilia.fleet.viewmodel.state.AvailableFleet
import com.brarilia.brarilia.fleet.viewmodel.state.FleetEmptyState2
import com.brarilia.brarilia.fleet.viewmodel.state.FleetLoadingState2
import kotlinx.coroutines.CoroutineScope

class FleetInfoLambda(
    private val viewModel: TruckStopViewModel2
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit {
        // Posted before the suspending call so observers see loading until the result arrives.
        viewModel.directionsState.postValue(FleetLoadingState2)
        val result = viewModel.dependencies.getFuelCardFleetUseCase.getResult()
        val directionsState = viewModel.directionsState
        when (result) {
            is Result.Success -> {
                // A Success whose data is null is handled the same way as a Failure.
                val fleetInfoEntity = result.data as FleetInfoEntity?
                if (fleetInfoEntity != null) {
                    directionsState.postValue(
                        AvailableFleet(fleetInfoEntity)
                    )
                } else {
                    directionsState.postValue(FleetEmptyState2)
                }
            }
            is Result.Failure -> {
                directionsState.postValue(FleetEmptyState2)
            }
        }
    }
}
