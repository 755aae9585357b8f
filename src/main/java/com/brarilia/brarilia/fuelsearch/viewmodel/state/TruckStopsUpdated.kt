/*
 * Stations update that is also a ResultHandlerState, carrying untyped and nullable typed truck
 * stop lists and a removeExistingContent flag.
 */
package com.brarilia.brarilia.fuelsearch.viewmodel.state

import com.brarilia.brarilia.truckstop.model.TruckStopMinimalUiModel

class TruckStopsUpdated(val truckStops: List<*>, truckStopModels: ArrayList<TruckStopMinimalUiModel>?, val removeExistingContent: Boolean):
    StationsUpdate(), ResultHandlerState {

    val truckStopModels: List<TruckStopMinimalUiModel>? = truckStopModels

}
