/*
 * Stations list state with an untyped truck stop list; the nullable ArrayList is kept as a
 * read-only List, and null stays null.
 */
package com.brarilia.brarilia.fuelsearch.viewmodel.state

import com.brarilia.brarilia.truckstop.model.TruckStopMinimalUiModel

class TruckStopsRefreshed(val truckStops: List<*>, truckStopModels: ArrayList<TruckStopMinimalUiModel>?):
    StationsListBase() {

    val truckStopModels: List<TruckStopMinimalUiModel>? = truckStopModels

}
