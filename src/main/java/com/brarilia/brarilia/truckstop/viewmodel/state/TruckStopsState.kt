/*
 * Models a truck stop list result, with Empty and NotFound kept apart from a found list.
 */
package com.brarilia.brarilia.truckstop.viewmodel.state

import com.brarilia.brarilia.truckstop.model.TruckStopUIModel

sealed class TruckStopsState {
    class Found(val truckStops: List<TruckStopUIModel>) : TruckStopsState()
    object NotFound : TruckStopsState()
    object Empty: TruckStopsState()
}
