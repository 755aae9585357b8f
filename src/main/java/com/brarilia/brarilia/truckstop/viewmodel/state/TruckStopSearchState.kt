/*
 * Models a single truck stop lookup as loading, found with its model, or not found.
 */
package com.brarilia.brarilia.truckstop.viewmodel.state

import com.brarilia.brarilia.truckstop.model.TruckStopUIModel

sealed class TruckStopSearchState {
    object Loading : TruckStopSearchState()
    class Found(val truckStop: TruckStopUIModel) : TruckStopSearchState()
    object NotFound : TruckStopSearchState()
}
